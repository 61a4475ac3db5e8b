package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes this action to BackupManagerFrame.dispatchMoveClicked for the controller given at construction.
 */
class MoveClickedListener implements ActionListener {

    final BackupManagerFrame controller;

    MoveClickedListener(BackupManagerFrame controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        BackupManagerFrame.dispatchMoveClicked(this.controller, e);
    }
}

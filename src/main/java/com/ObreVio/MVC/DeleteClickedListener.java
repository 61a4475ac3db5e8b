package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes this action to BackupManagerFrame.dispatchDeleteClicked for the controller given at
 * construction.
 */
class DeleteClickedListener implements ActionListener {

    final BackupManagerFrame controller;

    DeleteClickedListener(BackupManagerFrame controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        BackupManagerFrame.dispatchDeleteClicked(this.controller, e);
    }
}

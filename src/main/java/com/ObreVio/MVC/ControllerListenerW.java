package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes this action to BackupManagerFrame.dispatchMoveClicked for the controller given at construction.
 */
class ControllerListenerW implements ActionListener {

    final BackupManagerFrame controller;

    ControllerListenerW(BackupManagerFrame paramController) {
        this.controller = paramController;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        BackupManagerFrame.dispatchMoveClicked(this.controller, e);
    }
}

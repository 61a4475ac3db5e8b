package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes this action to BackupManagerFrame.dispatchBackupSelected for the controller given at
 * construction.
 */
class ControllerListenerS implements ActionListener {

    final BackupManagerFrame controller;

    ControllerListenerS(BackupManagerFrame paramController) {
        this.controller = paramController;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        BackupManagerFrame.dispatchBackupSelected(this.controller, e);
    }
}

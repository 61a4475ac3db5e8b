package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes this action to BackupManagerFrame.dispatchBackupSelected for the controller given at
 * construction.
 */
class BackupSelectedListener implements ActionListener {

    final BackupManagerFrame controller;

    BackupSelectedListener(BackupManagerFrame controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        BackupManagerFrame.dispatchBackupSelected(this.controller, e);
    }
}

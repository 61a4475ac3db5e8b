package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes this action to BackupManagerFrame.dispatchRestoreClicked for the controller given at
 * construction.
 */
class RestoreClickedListener implements ActionListener {

    final BackupManagerFrame controller;

    RestoreClickedListener(BackupManagerFrame controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        BackupManagerFrame.dispatchRestoreClicked(this.controller, e);
    }
}

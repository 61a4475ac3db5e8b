package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleBackupsClicked with the frame given at construction.
 */
class BackupsClickedListener implements ActionListener {

    final Launcher mainFrame;

    BackupsClickedListener(Launcher mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleBackupsClicked(this.mainFrame, e);
    }
}

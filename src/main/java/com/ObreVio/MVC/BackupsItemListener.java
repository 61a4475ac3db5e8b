package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleBackupsItem with the frame given at construction.
 */
class BackupsItemListener implements ActionListener {

    final Launcher mainFrame;

    BackupsItemListener(Launcher mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleBackupsItem(this.mainFrame, e);
    }
}

package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleVersionSelected with the frame given at construction.
 */
class VersionSelectedListener implements ActionListener {

    final Launcher mainFrame;

    VersionSelectedListener(Launcher mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleVersionSelected(this.mainFrame, e);
    }
}

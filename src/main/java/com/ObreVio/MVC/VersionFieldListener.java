package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleVersionFieldAction with the frame given at construction.
 */
class VersionFieldListener implements ActionListener {

    final Launcher mainFrame;

    VersionFieldListener(Launcher mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleVersionFieldAction(this.mainFrame, e);
    }
}

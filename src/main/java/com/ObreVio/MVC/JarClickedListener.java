package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleJarClicked with the frame given at construction.
 */
class JarClickedListener implements ActionListener {

    final Launcher mainFrame;

    JarClickedListener(Launcher mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleJarClicked(this.mainFrame, e);
    }
}

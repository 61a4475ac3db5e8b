package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleE with the frame given at construction.
 */
class MainFrameListenerL implements ActionListener {

    final Launcher mainFrame;

    MainFrameListenerL(Launcher paramSourceFrame) {
        this.mainFrame = paramSourceFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleE(this.mainFrame, e);
    }
}

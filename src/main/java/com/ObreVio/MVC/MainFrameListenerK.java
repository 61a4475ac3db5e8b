package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleD with the frame given at construction.
 */
class MainFrameListenerK implements ActionListener {

    final Launcher mainFrame;

    MainFrameListenerK(Launcher paramSourceFrame) {
        this.mainFrame = paramSourceFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleD(this.mainFrame, e);
    }
}

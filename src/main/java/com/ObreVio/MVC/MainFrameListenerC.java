package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleK with the frame given at construction.
 */
class MainFrameListenerC implements ActionListener {

    final Launcher mainFrame;

    MainFrameListenerC(Launcher paramSourceFrame) {
        this.mainFrame = paramSourceFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleK(this.mainFrame, e);
    }
}

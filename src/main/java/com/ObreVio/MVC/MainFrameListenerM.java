package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleF with the frame given at construction.
 */
class MainFrameListenerM implements ActionListener {

    final Launcher mainFrame;

    MainFrameListenerM(Launcher paramSourceFrame) {
        this.mainFrame = paramSourceFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleF(this.mainFrame, e);
    }
}

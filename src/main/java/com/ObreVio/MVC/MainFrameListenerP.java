package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleI with the frame given at construction.
 */
class MainFrameListenerP implements ActionListener {

    final Launcher mainFrame;

    MainFrameListenerP(Launcher paramSourceFrame) {
        this.mainFrame = paramSourceFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleI(this.mainFrame, e);
    }
}

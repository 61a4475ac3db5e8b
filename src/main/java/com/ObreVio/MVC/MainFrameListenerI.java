package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleB with the frame given at construction.
 */
class MainFrameListenerI implements ActionListener {

    final Launcher mainFrame;

    MainFrameListenerI(Launcher paramSourceFrame) {
        this.mainFrame = paramSourceFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleB(this.mainFrame, e);
    }
}

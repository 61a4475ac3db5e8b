package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleA with the frame given at construction.
 */
class MainFrameListenerA implements ActionListener {

    final Launcher mainFrame;

    MainFrameListenerA(Launcher paramSourceFrame) {
        this.mainFrame = paramSourceFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleA(this.mainFrame, e);
    }
}

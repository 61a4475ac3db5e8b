package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleL with the frame given at construction.
 */
class MainFrameListenerD implements ActionListener {

    final Launcher mainFrame;

    MainFrameListenerD(Launcher paramSourceFrame) {
        this.mainFrame = paramSourceFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleL(this.mainFrame, e);
    }
}

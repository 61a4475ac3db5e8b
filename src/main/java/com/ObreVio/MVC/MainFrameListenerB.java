package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleJ with the frame given at construction.
 */
class MainFrameListenerB implements ActionListener {

    final Launcher mainFrame;

    MainFrameListenerB(Launcher paramSourceFrame) {
        this.mainFrame = paramSourceFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleJ(this.mainFrame, e);
    }
}

package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleG with the frame given at construction.
 */
class MainFrameListenerN implements ActionListener {

    final Launcher mainFrame;

    MainFrameListenerN(Launcher paramSourceFrame) {
        this.mainFrame = paramSourceFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleG(this.mainFrame, e);
    }
}

package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleH with the frame given at construction.
 */
class MainFrameListenerO implements ActionListener {

    final Launcher mainFrame;

    MainFrameListenerO(Launcher paramSourceFrame) {
        this.mainFrame = paramSourceFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleH(this.mainFrame, e);
    }
}

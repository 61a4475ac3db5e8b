package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleC with the frame given at construction.
 */
class MainFrameListenerJ implements ActionListener {

    final Launcher mainFrame;

    MainFrameListenerJ(Launcher paramSourceFrame) {
        this.mainFrame = paramSourceFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleC(this.mainFrame, e);
    }
}

package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handlePlayClicked with the frame given at construction.
 */
class PlayClickedListener implements ActionListener {

    final Launcher mainFrame;

    PlayClickedListener(Launcher mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handlePlayClicked(this.mainFrame, e);
    }
}

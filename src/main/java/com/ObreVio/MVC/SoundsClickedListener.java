package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleSoundsClicked with the frame given at construction.
 */
class SoundsClickedListener implements ActionListener {

    final Launcher mainFrame;

    SoundsClickedListener(Launcher mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleSoundsClicked(this.mainFrame, e);
    }
}

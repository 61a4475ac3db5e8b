package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleUpdateClicked with the frame given at construction.
 */
class UpdateClickedListener implements ActionListener {

    final Launcher mainFrame;

    UpdateClickedListener(Launcher mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleUpdateClicked(this.mainFrame, e);
    }
}

package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleChangeClicked with the frame given at construction.
 */
class ChangeClickedListener implements ActionListener {

    final Launcher mainFrame;

    ChangeClickedListener(Launcher mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleChangeClicked(this.mainFrame, e);
    }
}

package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleUpdateItem with the frame given at construction.
 */
class UpdateItemListener implements ActionListener {

    final Launcher mainFrame;

    UpdateItemListener(Launcher mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleUpdateItem(this.mainFrame, e);
    }
}

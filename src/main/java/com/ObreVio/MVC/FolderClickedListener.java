package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleFolderClicked with the frame given at construction.
 */
class FolderClickedListener implements ActionListener {

    final Launcher mainFrame;

    FolderClickedListener(Launcher mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleFolderClicked(this.mainFrame, e);
    }
}

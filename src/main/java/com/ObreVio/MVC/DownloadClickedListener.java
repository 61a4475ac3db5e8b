package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to Launcher.handleDownloadClicked with the frame given at construction.
 */
class DownloadClickedListener implements ActionListener {

    final Launcher mainFrame;

    DownloadClickedListener(Launcher mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleDownloadClicked(this.mainFrame, e);
    }
}

/*
 * Sends each action from the Tools menu's folder item to the same handler as the folder button.
 */
package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FolderItemListener implements ActionListener {

    final Launcher mainFrame;

    FolderItemListener(Launcher mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleFolderItem(this.mainFrame, e);
    }
}

/*
 * Sends each action from the Tools menu's sounds item to the same handler as the Patch sounds
 * button.
 */
package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SoundsItemListener implements ActionListener {

    final Launcher mainFrame;

    SoundsItemListener(Launcher mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleSoundsItem(this.mainFrame, e);
    }
}

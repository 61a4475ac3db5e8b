/*
 * Sends each action from the Tools menu's jar item to the same handler as the jar button.
 */
package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JarItemListener implements ActionListener {

    final Launcher mainFrame;

    JarItemListener(Launcher mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleJarItem(this.mainFrame, e);
    }
}

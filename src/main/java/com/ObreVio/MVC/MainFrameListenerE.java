package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameListenerE implements ActionListener {

    final Launcher mainFrame;

    MainFrameListenerE(Launcher paramSourceFrame) {
        this.mainFrame = paramSourceFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleM(this.mainFrame, e);
    }
}

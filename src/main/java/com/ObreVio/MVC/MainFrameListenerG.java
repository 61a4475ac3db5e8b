package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameListenerG implements ActionListener {

    final Launcher mainFrame;

    MainFrameListenerG(Launcher paramSourceFrame) {
        this.mainFrame = paramSourceFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleO(this.mainFrame, e);
    }
}

package com.ObreVio.MVC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameListenerF implements ActionListener {

    final Launcher mainFrame;

    MainFrameListenerF(Launcher paramSourceFrame) {
        this.mainFrame = paramSourceFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Launcher.handleN(this.mainFrame, e);
    }
}

/*
 * Builds and shows the main Launcher frame; any exception thrown while constructing it is logged
 * as severe rather than propagated.
 */
package com.ObreVio.MVC;

import java.util.logging.Level;
import java.util.logging.Logger;

final class LauncherRunnable implements Runnable {

    @Override
    public void run() {
        try {
            Launcher mainFrame = new Launcher();
            mainFrame.setVisible(true);
        } catch (Exception ex) {
            Logger.getLogger(Launcher.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}

/*
 * Final step of the patch chain: it sets phase 3 and performs the last download in the background.
 * Back on the event thread, if that download did not throw, it marks the progress bar and status
 * label as finished, logs the time elapsed since the first step stamped its start, tells the user,
 * and relaunches the application.
 */
package com.ObreVio.MVC;

import java.io.IOException;
import java.net.URISyntaxException;

import javax.swing.SwingWorker;

/**
 * This is the final step, running phase 3. Unless this download threw, its done() reports the
 * total time and restarts the application.
 */
class FinishPatchWorker extends SwingWorker {

    final DownloadNewSoundsWorker previousWorker;

    FinishPatchWorker(DownloadNewSoundsWorker previousWorker) {
        this.previousWorker = previousWorker;
    }

    protected Void downloadLatestSounds() {
        PatchState.phase = 3;
        // The window is reached back through both earlier workers' previousWorker fields.
        this.previousWorker.previousWorker.patchWindow.downloader.download("https://docs.google.com/uc?export=download&id=0B5MTZq5CKD-rLWNfX3R1UF9WODA");
        return null;
    }

    @Override
    protected void done() {
        if (PatchWindow.downloadFailed(this)) {
            return;
        }
        Launcher.log("Old sounds downloaded!");
        PatchWindow.progressBar.setString("Sounds patched!");
        PatchWindow.statusLabel.setText("Done!");
        PatchState.endTime = System.currentTimeMillis();
        // Integer division truncates the seconds: a start of 1000 and an end of 46500 give 45500
        // milliseconds and 45 seconds.
        Launcher.log("Sounds has been successfully patched. "
                + "(" + (PatchState.endTime - PatchState.startTime) / 1000 + " seconds, or " + (PatchState.endTime - PatchState.startTime) + " milliseconds).");

        Launcher.showMessage("You should now hear the old sound effects on versions prior to Minecraft 1.0. \n\n MVC will now restart to delete unnecessary files.");
        try {
            // On success the process exits inside this call; on either exception the error is
            // printed and the application stays open.
            PatchWindow.restartApplication();
        } catch (URISyntaxException exception) {
            System.out.println(exception);
        } catch (IOException exception) {
            System.out.println(exception);
        }
    }

    @Override
    protected Object doInBackground() {
        return this.downloadLatestSounds();
    }

}

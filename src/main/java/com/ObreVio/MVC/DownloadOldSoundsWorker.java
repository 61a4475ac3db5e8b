/*
 * Opens the patch chain from a PatchWindow: the background task logs a separator and heading,
 * stamps the start time, sets phase 1 and downloads through the window's downloader.
 */
package com.ObreVio.MVC;

import javax.swing.SwingWorker;

/**
 * This is the first of three chained workers. done() starts DownloadNewSoundsWorker unless this
 * download threw.
 */
class DownloadOldSoundsWorker extends SwingWorker {

    final PatchWindow patchWindow;

    DownloadOldSoundsWorker(PatchWindow patchWindow) {
        this.patchWindow = patchWindow;
    }

    protected Void downloadOldSounds() {
        Launcher.log("__________");
        Launcher.log("Downloading old sounds...");
        // FinishPatchWorker subtracts this from its own end time to report the total duration.
        PatchState.startTime = System.currentTimeMillis();
        PatchState.phase = 1;
        this.patchWindow.downloader.download("https://docs.google.com/uc?export=download&id=0B5MTZq5CKD-rXzRXZmpGMkFIUEE");

        // BackupManagerFrame.flag is raised by one only when Launcher.soundsLoaded is nonzero.
        if (Launcher.soundsLoaded != 0) {
            BackupManagerFrame.flag++;
        }

        return null;
    }

    @Override
    protected void done() {
        if (PatchWindow.downloadFailed(this)) {
            return;
        }
        new DownloadNewSoundsWorker(this).execute();
    }

    @Override
    protected Object doInBackground() {
        return this.downloadOldSounds();
    }
}

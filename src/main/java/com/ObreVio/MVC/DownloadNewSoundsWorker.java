package com.ObreVio.MVC;

import javax.swing.SwingWorker;

/**
 * This is the second step, running phase 2. done() then hands off to FinishPatchWorker on the
 * event thread, unless this download threw.
 */
class DownloadNewSoundsWorker extends SwingWorker {

    final DownloadOldSoundsWorker previousWorker;

    DownloadNewSoundsWorker(DownloadOldSoundsWorker previousWorker) {
        this.previousWorker = previousWorker;
    }

    protected Void downloadNewSounds() {
        PatchState.phase = 2;
        this.previousWorker.patchWindow.downloader.download("https://docs.google.com/uc?export=download&id=0B5MTZq5CKD-rN00zSXM5dXZ3Y1U");
        return null;
    }

    @Override
    protected void done() {
        if (PatchWindow.downloadFailed(this)) {
            return;
        }
        new FinishPatchWorker(this).execute();
    }

    @Override
    protected Object doInBackground() {
        return this.downloadNewSounds();
    }
}

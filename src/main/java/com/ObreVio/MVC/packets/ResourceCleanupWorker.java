/*
 * While PatchState.phase is below 2, a background step deletes the .minecraft/resources folder
 * under the downloader's appData; at phase 2 or above it keeps the folder. When that step
 * finishes, a ResourceLoadWorker extracts the resources zip again.
 */
package com.ObreVio.MVC.packets;

import com.ObreVio.MVC.PatchState;
import com.ObreVio.MVC.PatchWindow;

import java.io.File;

import javax.swing.SwingWorker;

class ResourceCleanupWorker extends SwingWorker<Void, Void> {

    final FileDownloader downloader;

    ResourceCleanupWorker(FileDownloader downloader) {
        this.downloader = downloader;
    }

    protected Void cleanResources() {
        if (PatchState.phase < 2)
        {
            // Remove old extracted files before re-extracting.
            PatchWindow.deleteRecursively(new File(downloader.appData + "/.minecraft/resources"));
        }

        return null;
    }

    /**
     * run() rather than execute() does the extraction synchronously on the event thread, so it is
     * complete before this method returns.
     */
    @Override
    protected void done() {
        new ResourceLoadWorker(this).run(); // extracts before the next step's done() starts another download
    }

    @Override
    protected Void doInBackground() {
        return cleanResources();
    }
}

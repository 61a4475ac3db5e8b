/*
 * Background task that unpacks the zip at PatchWindow.tempZipPath into PatchWindow.resourcesPath,
 * keeping a reference to the cleanup worker that started it and doing nothing once finished.
 */
package com.ObreVio.MVC.packets;

import com.ObreVio.MVC.PatchWindow;

import javax.swing.SwingWorker;

class ResourceLoadWorker extends SwingWorker<Void, Void> {

    final ResourceCleanupWorker parentWorker;

    ResourceLoadWorker(ResourceCleanupWorker parent) {
        this.parentWorker = parent;
    }

    protected Void refreshCache() {
        PatchWindow.extractZip(PatchWindow.tempZipPath, PatchWindow.resourcesPath);
        return null;
    }

    @Override
    protected void done() {
    }

    @Override
    protected Void doInBackground() {
        return refreshCache();
    }
}

package com.ObreVio.MVC;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Returns true just for names ending in ".mbk", with case mattering; neither the directory nor the
 * controller field is consulted.
 */
class WindowsOldBackupFilter implements FilenameFilter {

    final BackupManagerFrame controller;

    WindowsOldBackupFilter(BackupManagerFrame controller) {
        this.controller = controller;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".mbk");
    }
}

package com.ObreVio.MVC;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Lets through only names ending with ".mbk", case-sensitively; the directory argument and the
 * held controller do not affect it.
 */
class WindowsBackupFilter implements FilenameFilter {

    final BackupManagerFrame controller;

    WindowsBackupFilter(BackupManagerFrame controller) {
        this.controller = controller;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".mbk");
    }
}

package com.ObreVio.MVC;

import java.io.File;
import java.io.FilenameFilter;

/**
 * A file passes only if its name ends in ".mbk" with matching case; the directory and controller
 * play no part.
 */
class UnixOldBackupFilter implements FilenameFilter {

    final BackupManagerFrame controller;

    UnixOldBackupFilter(BackupManagerFrame controller) {
        this.controller = controller;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".mbk");
    }
}

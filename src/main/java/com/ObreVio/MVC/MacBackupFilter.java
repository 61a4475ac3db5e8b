/*
 * Accepts a file only when its name ends in ".mbk", case-sensitively; the directory and the stored
 * controller are not consulted.
 */
package com.ObreVio.MVC;

import java.io.File;
import java.io.FilenameFilter;

class MacBackupFilter implements FilenameFilter {

    final BackupManagerFrame controller;

    MacBackupFilter(BackupManagerFrame controller) {
        this.controller = controller;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".mbk");
    }
}

package com.ObreVio.MVC;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts names ending in .mbk, case-sensitive, so backup.MBK is rejected.
 */
class ControllerMbkFilterY implements FilenameFilter {

    final BackupManagerFrame controller;

    ControllerMbkFilterY(BackupManagerFrame paramController) {
        this.controller = paramController;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".mbk");
    }
}

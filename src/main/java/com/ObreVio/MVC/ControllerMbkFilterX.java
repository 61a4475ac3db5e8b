package com.ObreVio.MVC;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Case-sensitive suffix test: save.mbk passes, save.MBK and save.mbk.old fail.
 */
class ControllerMbkFilterX implements FilenameFilter {

    final BackupManagerFrame controller;

    ControllerMbkFilterX(BackupManagerFrame paramController) {
        this.controller = paramController;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".mbk");
    }
}

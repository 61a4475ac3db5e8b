package com.ObreVio.MVC;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts only .mbk names; the directory and controller are never consulted.
 */
class ControllerMbkFilterT implements FilenameFilter {

    final BackupManagerFrame controller;

    ControllerMbkFilterT(BackupManagerFrame paramController) {
        this.controller = paramController;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".mbk");
    }
}

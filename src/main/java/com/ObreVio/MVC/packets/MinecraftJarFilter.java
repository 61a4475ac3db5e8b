/*
 * Swing file-chooser filter that shows directories and any file whose lowercased name ends in
 * "minecraft.jar"; while FileDownloader.cancelled is set, only directories pass.
 */
package com.ObreVio.MVC.packets;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class MinecraftJarFilter extends FileFilter {
  
  public MinecraftJarFilter() {
  }

  @Override
  public boolean accept(File file) {
    if (FileDownloader.cancelled) return file.isDirectory();
	if (file.isDirectory()) {
      return true;
    }
    // Lowercasing first makes "MINECRAFT.JAR" match, and only the suffix is checked, so
    // "oldminecraft.jar" passes too.
    boolean isMinecraftJarFile = file.getName().toLowerCase().endsWith("minecraft.jar");
    if (FileDownloader.cancelled) return isMinecraftJarFile;
    if (isMinecraftJarFile) {
      return true;
    } else {
      return false;
    }
  }
  
  //The description of this filter
  @Override
  public String getDescription() {
    return "Minecraft Archive";
  }
}

package com.ObreVio.MVC.packets;

import com.ObreVio.MVC.Launcher;

import java.io.File;

/**
 * Finishes a self-update on the two jar systems (Mac, Linux): the downloaded MVC.jar in the working
 * folder is made executable.
 */
public class UpdateHandler {

	public void finishJarUpdate() {
		makeExecutable();
	}

	public void finishAlternateJarUpdate() {
		makeExecutable();
	}

	void makeExecutable() {
		File jar = new File(System.getProperty("user.dir"), "MVC.jar");
		if (jar.setExecutable(true)) {
			Launcher.log("MVC.jar made executable.");
		} else {
			Launcher.logError("Could not make MVC.jar executable.");
		}
	}
}

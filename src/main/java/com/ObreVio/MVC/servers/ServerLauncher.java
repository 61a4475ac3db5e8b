package com.ObreVio.MVC.servers;

import com.ObreVio.MVC.Launcher;

/**
 * Starts the download of the server jar for the version in the owner's version field.
 */
public class ServerLauncher {

	/** The window whose version field names the server to download. */
	final Launcher owner;
	/** Read by VersionDownloadWorker; nothing sets it, so it stays 0. */
	static int state = 0;

	public ServerLauncher(Launcher owner) {
		this.owner = owner;
	}

	/** Disables the download button until the worker's done() enables it again. */
	public void downloadServer() {
		Launcher.downloadButton.setEnabled(false);
		new VersionDownloadWorker(this).execute();
	}
}

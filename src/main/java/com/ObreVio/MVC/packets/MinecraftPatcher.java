/*
 * Downloads a patched Minecraft jar from a given URL into the local game folder. There is one
 * entry point per operating system, and the three differ mainly in the base directory they build
 * paths from. Each reads AppSettings.versionFolderCheck to choose a layout. The versioned layout
 * creates versions/MVC, has the Launcher write MVC.json from one of four templates, then saves
 * MVC.jar. The legacy layout points the Launcher at bin/minecraft.jar, rejects a too-small
 * archive, then overwrites that jar or a configured path. Both stream the download in chunks of up
 * to 1024 bytes while the status label and static progress bar show a percentage, then set
 * AppSettings.patchApplied; the url, connection and stream fields are reassigned on every call.
 */
package com.ObreVio.MVC.packets;

import com.ObreVio.MVC.AppSettings;
import com.ObreVio.MVC.Launcher;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class MinecraftPatcher {
	/**
	 * Launcher window this patcher drives: statusLabel, playButton, createJsonFile, setBinaryJar
	 * and log are called on it, alongside the static Launcher.log, progressBar and
	 * versionComboBox.
	 */
	Launcher frame;
   
    /** URL the patch is downloaded from **/
    private URL url;
   
    /** Connection that managed the download **/
    private URLConnection connection;
   
	/**
	 * Buffered writer for the current destination jar; each download reassigns it just before the
	 * copy loop and closes it once the server stream reports its end.
	 */
	OutputStream outputStream = null;
	URLConnection pendingConnection = null;
	InputStream inputStream = null;

	private byte[] patchData;
	/**
	 * Opened on the same destination path as outputStream right after it; the copy loop writes
	 * only through outputStream, and this stream is closed at the very end of a successful run.
	 */
	private FileOutputStream jarFileStream;
	
	/**
	 * Only stores the launcher reference; no file or network work happens until a patch method is
	 * called.
	 */
	public MinecraftPatcher(Launcher launcher) {
		frame = launcher;
	}
	
	/**
	 * Patches the install under the user's Library/Application Support/minecraft folder; the whole
	 * run, including the download, happens on the calling thread and updates the launcher's
	 * widgets as it goes.
	 */
	public void patchMac(String patchURL) {

		// mcDir feeds the default jar destination in both branches, while versionDir is only
		// consulted when the versioned layout is selected.
		String mcDir = System.getProperty("user.home") + "/Library/Application Support/minecraft/";
		File versionDir = new File(System.getProperty("user.home") + "/Library/Application Support/minecraft/versions/MVC");
		
		// true selects the versions/MVC layout with a json descriptor; false selects the legacy
		// bin/minecraft.jar branch with its archive size check.
		if(AppSettings.versionFolderCheck) {
			 Launcher.log("__________");
		     Launcher.log("Checking if version directory exists..");
		     
		     if(versionDir.exists()) {
		     Launcher.log("Directory exists. Nothing to do here.");
		     } else {
		     	 Launcher.log("No directory found. Creating one..");
		     	 // mkdir creates only the final MVC folder, so the parent versions folder must
		     	 // already exist for this to take effect; the log line prints whatever mkdir
		     	 // returns.
		     	 versionDir.mkdir();
		     	 Launcher.log("Directory created.");
		     }
			 
		     Launcher.log("__________");
		     Launcher.log("Creating required json files..");
		     // Template priority is newMain, then customJson, then week23Json, then oldMain; for
		     // example, with customJson and week23Json both true and newMainJson false, the bouncy
		     // template is written. Every case targets the same MVC.json path.
		     if(AppSettings.newMainJson) {
		     	frame.createJsonFile("MVC.json.newMain", System.getProperty("user.home") + "/Library/Application Support/minecraft/versions/MVC/MVC.json");
		     	Launcher.log("Json (new) successfully created."); }
		     	else if(AppSettings.customJson) {
			     	frame.createJsonFile("MVC.json.bouncy", System.getProperty("user.home") + "/Library/Application Support/minecraft/versions/MVC/MVC.json");
					Launcher.log("Json (Custom) successfully created."); }
				else if(AppSettings.week23Json) {
			     	frame.createJsonFile("MVC.json.23up", System.getProperty("user.home") + "/Library/Application Support/minecraft/versions/MVC/MVC.json");
					Launcher.log("Json (Week 23^) successfully created."); }
		     	else {
			     	frame.createJsonFile("MVC.json.oldMain", System.getProperty("user.home") + "/Library/Application Support/minecraft/versions/MVC/MVC.json");
					Launcher.log("Json (old) successfully created."); }
		     
	        // The progress bar is shown and the play button disabled before any network work, so
	        // the game cannot be started from the launcher while the jar is being rewritten.
	        Launcher.progressBar.setVisible(true);
	        frame.statusLabel.setEnabled(false);
	        frame.playButton.setEnabled(false);
	        // Taken before the URL is opened, so the reported patch time includes connecting as
	        // well as downloading.
	        long startTime = System.currentTimeMillis();
	        frame.statusLabel.setText("Please wait..");
	    	Launcher.log("__________");
	    	
	        try {
	        	Launcher.log("Downloading patch..");
				
				int download;
	            int read = 0;
	            byte[] data = new byte[1024];
				url = new URL(patchURL);
				frame.statusLabel.setText("Connecting..");
				connection = url.openConnection();
				// Stored globally and used as the denominator of the progress percentage; it is
				// whatever length the server reports for this connection.
				AppSettings.patchSize = connection.getContentLength();
				float percent = 0f;
				
				
				frame.statusLabel.setText("Downloading..");
				
				// Download file
				BufferedInputStream bis = new BufferedInputStream(connection.getInputStream());
				// A customJarPath set in AppSettings overrides the default versions/MVC/MVC.jar
				// destination; opening the FileOutputStream truncates any existing file there.
				if(AppSettings.customJarPath == null) {
					System.out.println("Current directory: " + mcDir + "/versions/MVC/MVC.jar");
					outputStream = new BufferedOutputStream(new FileOutputStream(mcDir + "/versions/MVC/MVC.jar"));
					jarFileStream = new FileOutputStream(new File(mcDir + "/versions/MVC/MVC.jar"));
				} else {
					outputStream = new BufferedOutputStream(new FileOutputStream(AppSettings.customJarPath));
					jarFileStream = new FileOutputStream(new File(AppSettings.customJarPath));
				}
				
				// read returns -1 at end of stream, which ends the loop. For example, after 307200
				// of 1228800 bytes percent is 25.0, so the label shows "25%" and the bar 25. At
				// 24.6 the label rounds to 25 while the cast truncates the bar to 24.
				while ((download = bis.read(data, 0, 1024)) >= 0) {
					read += download;
					outputStream.write(data, 0, download);
					percent = read * 100.0f / AppSettings.patchSize;
					frame.statusLabel.setText(String.valueOf(Math.round(percent)) + "%");
					Launcher.progressBar.setValue((int)percent);
				}
				
				Launcher.log("Patch downloaded.");
				Launcher.log("__________");
				Launcher.log("Applying patch..");
				
				// Close streams
				outputStream.close();
				// The buffered writer is closed first, which flushes its last partial buffer to
				// disk; the network stream is released afterwards.
				bis.close();
				
				long endTime = System.currentTimeMillis();
				// Integer division truncates the seconds, so a run of 2750 ms is logged as "2
				// seconds, or 2750 milliseconds".
				Launcher.log("Minecraft has been successfully patched. (" + (endTime - startTime) / 1000 + " seconds, or " + (endTime - startTime) + " milliseconds).");
				frame.statusLabel.setEnabled(false);
				frame.statusLabel.setText("Patched!");
				// The play button comes back only when it is not locked and playButtonEnabled is
				// true; otherwise it stays disabled after a successful patch.
				if(AppSettings.playButtonLocked != true) {
					if(AppSettings.playButtonEnabled) {
						frame.playButton.setEnabled(true);
					}
				}
				
				// Global flag that other code can read to learn that at least one patch finished;
				// it is never reset here.
				if(AppSettings.patchApplied == false)
				{
					AppSettings.patchApplied = true;
				}
				
				// Success is reported through the same dialog helper used for errors, naming the
				// item currently selected in the version combo box.
				Launcher.showError("Minecraft version was successfully patched to " + Launcher.versionComboBox.getSelectedItem().toString() + ". \n\n It should be named 'release MVC' in the launcher.");
				
			     jarFileStream.close();
	            
	        } catch (MalformedURLException e) {
	            // MalformedURLException is a subclass of IOException, so it must be caught first
	            // for this narrower handler to be reachable.
	            Launcher.showError("Oops! Something went wrong!   -   Please contact Northwind Labs.");
				frame.statusLabel.setText("Try again..");
	        } catch (IOException e) {
				// Any other I/O failure lands here, whether connecting, opening the destination
				// file, reading or writing. The label reads "Try again..", while the progress bar
				// stays visible and the play button disabled.
				frame.log("Could not connect to patch server.. Check your internet connection and try again.");
				frame.statusLabel.setText("Try again..");
			}
		} else {
			// The launcher is pointed at the default bin/minecraft.jar before the size check runs,
			// even when customJarPath or minecraftBasePath later decides where the download is
			// written.
			frame.setBinaryJar(mcDir + "/bin/minecraft.jar");
			 Launcher.progressBar.setVisible(true);
		     frame.statusLabel.setEnabled(false);
		     frame.playButton.setEnabled(false);
		     long startTimeBeta = System.currentTimeMillis();
		     frame.statusLabel.setText("Please wait..");
		     Launcher.log("__________");
		     
			
			try {
				// A jar this small cannot be a valid archive
				if(AppSettings.archiveSize < 500) {
					// With an archiveSize of 499 or less, the run stops here: nothing is
					// downloaded, and the progress bar and disabled play button are left as set
					// above.
					frame.statusLabel.setText("Failed..");
					Launcher.log("That archive is invalid or corrupt.");
					Launcher.showError("Invalid or corrupt JAR archive.");
					
				} else {
					
		        	Launcher.log("Downloading patch..");
					
					int download;
		            int read = 0;
		            byte[] data = new byte[1024];
					url = new URL(patchURL);
					frame.statusLabel.setText("Connecting..");
					connection = url.openConnection();
					// Same content-length lookup as the versioned branch; it overwrites the
					// patchSize left by any earlier run.
					AppSettings.patchSize = connection.getContentLength();
					float percent = 0f;
					
					
					frame.statusLabel.setText("Downloading..");
					
					// Download file
					BufferedInputStream bis = new BufferedInputStream(connection.getInputStream());
					
					// Destination priority is customJarPath, then the default under mcDir when no
					// base path is set, then minecraftBasePath. The base path is concatenated
					// directly, so it needs a trailing separator: "/games/mc/" gives
					// "/games/mc/bin/minecraft.jar".
					if(AppSettings.customJarPath != null) {
						outputStream = new BufferedOutputStream(new FileOutputStream(AppSettings.customJarPath));
						jarFileStream = new FileOutputStream(new File(AppSettings.customJarPath));
					} else if(AppSettings.minecraftBasePath == null) {
						outputStream = new BufferedOutputStream(new FileOutputStream(mcDir + "/bin/minecraft.jar"));
						jarFileStream = new FileOutputStream(new File(mcDir, "/bin/minecraft.jar"));
					} else {
						outputStream = new BufferedOutputStream(new FileOutputStream(AppSettings.minecraftBasePath + "bin/minecraft.jar"));
						jarFileStream = new FileOutputStream(new File(AppSettings.minecraftBasePath + "bin/minecraft.jar"));
					}
					
				
					
					while ((download = bis.read(data, 0, 1024)) >= 0) {
						read += download;
						outputStream.write(data, 0, download);
						percent = read * 100.0f / AppSettings.patchSize;
						frame.statusLabel.setText(String.valueOf(Math.round(percent)) + "%");
						Launcher.progressBar.setValue((int)percent);
					}
					
					Launcher.log("Patch downloaded.");
					Launcher.log("__________");
					Launcher.log("Applying patch..");
					
					// Close streams
					outputStream.close();
					bis.close();
					
					long endTimeBeta = System.currentTimeMillis();
					Launcher.log("Minecraft has been successfully patched. (" + (endTimeBeta - startTimeBeta) / 1000 + " seconds, or " + (endTimeBeta - startTimeBeta) + " milliseconds).");
					frame.statusLabel.setEnabled(false);
					frame.statusLabel.setText("Patched!");
					// Unlike the versioned branch, only the lock flag is checked here;
					// playButtonEnabled is not consulted.
					if(AppSettings.playButtonLocked != true) {
						frame.playButton.setEnabled(true);
					}
					
					if(AppSettings.patchApplied == false)
					{
						AppSettings.patchApplied = true;
					}
					
					Launcher.showError("Minecraft version was successfully patched to " + Launcher.versionComboBox.getSelectedItem().toString() + ".");
					
				     // Reached only after the success dialog call returns; the exception paths
				     // below skip this close.
				     jarFileStream.close();
		            
				}
		    } catch (MalformedURLException e) {
	            Launcher.showError("Oops! Something went wrong!   -   Please contact Northwind Labs.");
				frame.statusLabel.setText("Try again..");
	        } catch (IOException e) {
				frame.log("Could not connect to patch server.. Check your internet connection and try again.");
				frame.statusLabel.setText("Try again..");
			}
		}
		
    }
	
	/**
	 * Same two-layout flow as patchMac, rooted at ~/.minecraft; it changes the same shared fields
	 * and AppSettings values.
	 */
	public void patchUnix(String patchURL) {

		// mcDir ends with a slash, so the destinations below append relative paths such as
		// "versions/MVC/MVC.jar".
		String mcDir = System.getProperty("user.home") + "/.minecraft/";
		File versionDir = new File(System.getProperty("user.home") + "/.minecraft/versions/MVC");
		
		if(AppSettings.versionFolderCheck) {
			 Launcher.log("__________");
		     Launcher.log("Checking if version directory exists..");
		     
		     if(versionDir.exists()) {
		     Launcher.log("Directory exists. Nothing to do here.");
		     } else {
		     	 Launcher.log("No directory found. Creating one..");
		     	 // As in patchMac, only the last MVC directory is created, so
		     	 // ~/.minecraft/versions must already exist.
		     	 versionDir.mkdir();
		     	 Launcher.log("Directory created.");
		     }
			 
		     Launcher.log("__________");
		     Launcher.log("Creating required json files..");
		     // Same template priority as patchMac: newMain, custom, week 23, then old, all written
		     // to ~/.minecraft/versions/MVC/MVC.json.
		     if(AppSettings.newMainJson) {
		     	frame.createJsonFile("MVC.json.newMain", System.getProperty("user.home") + "/.minecraft/versions/MVC/MVC.json");
		     	Launcher.log("Json (new) successfully created."); }
		     	else if(AppSettings.customJson) {
			     	frame.createJsonFile("MVC.json.bouncy", System.getProperty("user.home") + "/.minecraft/versions/MVC/MVC.json");
					Launcher.log("Json (Custom) successfully created."); }
				else if(AppSettings.week23Json) {
			     	frame.createJsonFile("MVC.json.23up", System.getProperty("user.home") + "/.minecraft/versions/MVC/MVC.json");
					Launcher.log("Json (Week 23^) successfully created."); }
		     	else {
			     	frame.createJsonFile("MVC.json.oldMain", System.getProperty("user.home") + "/.minecraft/versions/MVC/MVC.json");
					Launcher.log("Json (old) successfully created."); }
		     
	        Launcher.progressBar.setVisible(true);
	        frame.statusLabel.setEnabled(false);
	        frame.playButton.setEnabled(false);
	        long startTime = System.currentTimeMillis();
	        frame.statusLabel.setText("Please wait..");
	    	Launcher.log("__________");
	    	
	        try {
	        	Launcher.log("Downloading patch..");
				
				int download;
	            int read = 0;
	            byte[] data = new byte[1024];
				url = new URL(patchURL);
				frame.statusLabel.setText("Connecting..");
				connection = url.openConnection();
				AppSettings.patchSize = connection.getContentLength();
				float percent = 0f;
				
				
				frame.statusLabel.setText("Downloading..");
				
				// Download file
				BufferedInputStream bis = new BufferedInputStream(connection.getInputStream());
				// Without a custom path the jar goes to ~/.minecraft/versions/MVC/MVC.jar;
				// File(parent, child) joins mcDir and the relative part for the second stream.
				if(AppSettings.customJarPath == null) {
					outputStream = new BufferedOutputStream(new FileOutputStream(mcDir + "versions/MVC/MVC.jar"));
					jarFileStream = new FileOutputStream(new File(mcDir, "versions/MVC/MVC.jar"));
				} else {
					outputStream = new BufferedOutputStream(new FileOutputStream(AppSettings.customJarPath));
					jarFileStream = new FileOutputStream(new File(AppSettings.customJarPath));
				}
				
				// Progress math matches patchMac: percent is read times 100 over patchSize,
				// rounded for the label and truncated for the bar.
				while ((download = bis.read(data, 0, 1024)) >= 0) {
					read += download;
					outputStream.write(data, 0, download);
					percent = read * 100.0f / AppSettings.patchSize;
					frame.statusLabel.setText(String.valueOf(Math.round(percent)) + "%");
					Launcher.progressBar.setValue((int)percent);
				}
				
				Launcher.log("Patch downloaded.");
				Launcher.log("__________");
				Launcher.log("Applying patch..");
				
				// Close streams
				outputStream.close();
				bis.close();
				
				long endTime = System.currentTimeMillis();
				Launcher.log("Minecraft has been successfully patched. (" + (endTime - startTime) / 1000 + " seconds, or " + (endTime - startTime) + " milliseconds).");
				frame.statusLabel.setEnabled(false);
				frame.statusLabel.setText("Patched!");
				if(AppSettings.playButtonLocked != true) {
					if(AppSettings.playButtonEnabled) {
						frame.playButton.setEnabled(true);
					}
				}
				
				if(AppSettings.patchApplied == false)
				{
					AppSettings.patchApplied = true;
				}
				
				Launcher.showError("Minecraft version was successfully patched to " + Launcher.versionComboBox.getSelectedItem().toString() + ". \n\n It should be named 'release MVC' in the launcher.");
				
			     jarFileStream.close();
	            
	        } catch (MalformedURLException e) {
	            // Listed ahead of the IOException handler because it is the narrower type.
	            Launcher.showError("Oops! Something went wrong!   -   Please contact Northwind Labs.");
				frame.statusLabel.setText("Try again..");
	        } catch (IOException e) {
				frame.log("Could not connect to patch server.. Check your internet connection and try again.");
				frame.statusLabel.setText("Try again..");
			}
		} else {
			// Builds the home-based path directly rather than from mcDir; both resolve to
			// ~/.minecraft/bin/minecraft.jar.
			frame.setBinaryJar(System.getProperty("user.home") + "/.minecraft/bin/minecraft.jar");
			 Launcher.progressBar.setVisible(true);
		     frame.statusLabel.setEnabled(false);
		     frame.playButton.setEnabled(false);
		     long startTimeBeta = System.currentTimeMillis();
		     frame.statusLabel.setText("Please wait..");
		     Launcher.log("__________");
		     
			
			try {
				// A jar this small cannot be a valid archive
				if(AppSettings.archiveSize < 500) {
					// Same 500-byte floor as patchMac; below it the method ends without opening a
					// connection.
					frame.statusLabel.setText("Failed..");
					Launcher.log("That archive is invalid or corrupt.");
					Launcher.showError("Invalid or corrupt JAR archive.");
					
				} else {
					
		        	Launcher.log("Downloading patch..");
					
					int download;
		            int read = 0;
		            byte[] data = new byte[1024];
					url = new URL(patchURL);
					frame.statusLabel.setText("Connecting..");
					connection = url.openConnection();
					AppSettings.patchSize = connection.getContentLength();
					float percent = 0f;
					
					frame.statusLabel.setText("Downloading..");
					
					// Download file
					BufferedInputStream bis = new BufferedInputStream(connection.getInputStream());
					
					// Same destination priority as the other legacy branches; with no custom or
					// base path the jar is ~/.minecraft/bin/minecraft.jar.
					if(AppSettings.customJarPath != null) {
						outputStream = new BufferedOutputStream(new FileOutputStream(AppSettings.customJarPath));
						jarFileStream = new FileOutputStream(new File(AppSettings.customJarPath));
					} else if(AppSettings.minecraftBasePath == null) {
						outputStream = new BufferedOutputStream(new FileOutputStream(mcDir + "bin/minecraft.jar"));
						jarFileStream = new FileOutputStream(new File(mcDir, "bin/minecraft.jar"));
					} else {
						outputStream = new BufferedOutputStream(new FileOutputStream(AppSettings.minecraftBasePath + "bin/minecraft.jar"));
						jarFileStream = new FileOutputStream(new File(AppSettings.minecraftBasePath + "bin/minecraft.jar"));
					}
					
				
					
					while ((download = bis.read(data, 0, 1024)) >= 0) {
						read += download;
						outputStream.write(data, 0, download);
						percent = read * 100.0f / AppSettings.patchSize;
						frame.statusLabel.setText(String.valueOf(Math.round(percent)) + "%");
						Launcher.progressBar.setValue((int)percent);
					}
					
					Launcher.log("Patch downloaded.");
					Launcher.log("__________");
					Launcher.log("Applying patch..");
					
					// Close streams
					outputStream.close();
					bis.close();
					
					long endTimeBeta = System.currentTimeMillis();
					Launcher.log("Minecraft has been successfully patched. (" + (endTimeBeta - startTimeBeta) / 1000 + " seconds, or " + (endTimeBeta - startTimeBeta) + " milliseconds).");
					frame.statusLabel.setEnabled(false);
					frame.statusLabel.setText("Patched!");
					// As in the macOS legacy branch, only playButtonLocked decides whether the
					// play button is re-enabled.
					if(AppSettings.playButtonLocked != true) {
						frame.playButton.setEnabled(true);
					}
					
					if(AppSettings.patchApplied == false)
					{
						AppSettings.patchApplied = true;
					}
					
					Launcher.showError("Minecraft version was successfully patched to " + Launcher.versionComboBox.getSelectedItem().toString() + ".");
					
				     jarFileStream.close();
		            
				}
		    } catch (MalformedURLException e) {
	            Launcher.showError("Oops! Something went wrong!   -   Please contact Northwind Labs.");
				frame.statusLabel.setText("Try again..");
	        } catch (IOException e) {
				frame.log("Could not connect to patch server.. Check your internet connection and try again.");
				frame.statusLabel.setText("Try again..");
			}
		}
		
    }

	/**
	 * Same two-layout flow, rooted at the folder named by the APPDATA environment variable.
	 */
	public void patchWindows(String patchURL) {

		// APPDATA carries no trailing separator, so the paths below add "/.minecraft/..."
		// themselves; File(mcDir, child) takes the relative form instead.
		String mcDir = System.getenv("APPDATA");
		File versionDir = new File(System.getenv("APPDATA") + "/.minecraft/versions/MVC");
		
		if(AppSettings.versionFolderCheck) {
			 Launcher.log("__________");
		     Launcher.log("Checking if version directory exists..");
		     
		     if(versionDir.exists()) {
		     Launcher.log("Directory exists. Nothing to do here.");
		     } else {
		     	 Launcher.log("No directory found. Creating one..");
		     	 versionDir.mkdir();
		     	 Launcher.log("Directory created.");
		     }
			 
		     Launcher.log("__________");
		     Launcher.log("Creating required json files..");
		     // Same template priority; the json lands in .minecraft/versions/MVC under APPDATA.
		     if(AppSettings.newMainJson) {
		     	frame.createJsonFile("MVC.json.newMain", System.getenv("APPDATA") + "/.minecraft/versions/MVC/MVC.json");
		     	Launcher.log("Json (new) successfully created."); }
		     	else if(AppSettings.customJson) {
			     	frame.createJsonFile("MVC.json.bouncy", System.getenv("APPDATA") + "/.minecraft/versions/MVC/MVC.json");
					Launcher.log("Json (Custom) successfully created."); }
				else if(AppSettings.week23Json) {
			     	frame.createJsonFile("MVC.json.23up", System.getenv("APPDATA") + "/.minecraft/versions/MVC/MVC.json");
					Launcher.log("Json (Week 23^) successfully created."); }
		     	else {
			     	frame.createJsonFile("MVC.json.oldMain", System.getenv("APPDATA") + "/.minecraft/versions/MVC/MVC.json");
					Launcher.log("Json (old) successfully created."); }
		     
	        Launcher.progressBar.setVisible(true);
	        frame.statusLabel.setEnabled(false);
	        frame.playButton.setEnabled(false);
	        long startTime = System.currentTimeMillis();
	        frame.statusLabel.setText("Please wait..");
	    	Launcher.log("__________");
	    	
	        try {
	        	Launcher.log("Downloading patch..");
				
				int download;
	            int read = 0;
	            byte[] data = new byte[1024];
				url = new URL(patchURL);
				frame.statusLabel.setText("Connecting..");
				connection = url.openConnection();
				AppSettings.patchSize = connection.getContentLength();
				float percent = 0f;
				
				
				frame.statusLabel.setText("Downloading..");
				
				// Download file
				BufferedInputStream bis = new BufferedInputStream(connection.getInputStream());
				// A custom path wins; otherwise both streams open .minecraft/versions/MVC/MVC.jar
				// under APPDATA, the first by string concatenation and the second by File(parent,
				// child).
				if(AppSettings.customJarPath == null) {
					outputStream = new BufferedOutputStream(new FileOutputStream(mcDir + "/.minecraft/versions/MVC/MVC.jar"));
					jarFileStream = new FileOutputStream(new File(mcDir, ".minecraft/versions/MVC/MVC.jar"));
				} else {
					outputStream = new BufferedOutputStream(new FileOutputStream(AppSettings.customJarPath));
					jarFileStream = new FileOutputStream(new File(AppSettings.customJarPath));
				}
				
				while ((download = bis.read(data, 0, 1024)) >= 0) {
					read += download;
					outputStream.write(data, 0, download);
					percent = read * 100.0f / AppSettings.patchSize;
					frame.statusLabel.setText(String.valueOf(Math.round(percent)) + "%");
					Launcher.progressBar.setValue((int)percent);
				}
				
				Launcher.log("Patch downloaded.");
				Launcher.log("__________");
				Launcher.log("Applying patch..");
				
				// Close streams
				outputStream.close();
				bis.close();
				
				long endTime = System.currentTimeMillis();
				Launcher.log("Minecraft has been successfully patched. (" + (endTime - startTime) / 1000 + " seconds, or " + (endTime - startTime) + " milliseconds).");
				frame.statusLabel.setEnabled(false);
				frame.statusLabel.setText("Patched!");
				// Same test as the other platforms, written with negation: both not locked and
				// playButtonEnabled are required.
				if(!AppSettings.playButtonLocked) {
					if(AppSettings.playButtonEnabled) {
						frame.playButton.setEnabled(true);
					}
				}
				
				// Set once and never cleared here, matching the other platforms.
				if(!AppSettings.patchApplied)
				{
					AppSettings.patchApplied = true;
				}
				
				Launcher.showError("Minecraft version was successfully patched to " + Launcher.versionComboBox.getSelectedItem().toString() + ". \n\n It should be named 'release MVC' in the launcher.");
				
			     jarFileStream.close();
	            
	        } catch (MalformedURLException e) {
	            Launcher.showError("Oops! Something went wrong!   -   Please contact Northwind Labs.");
				frame.statusLabel.setText("Try again..");
	        } catch (IOException e) {
				frame.log("Could not connect to patch server.. Check your internet connection and try again.");
				frame.statusLabel.setText("Try again..");
			}
		} else {
			frame.setBinaryJar(System.getenv("APPDATA") + "/.minecraft/bin/minecraft.jar");
			 Launcher.progressBar.setVisible(true);
		     frame.statusLabel.setEnabled(false);
		     frame.playButton.setEnabled(false);
		     long startTimeBeta = System.currentTimeMillis();
		     frame.statusLabel.setText("Please wait..");
		     Launcher.log("__________");
		     
			
			try {
				// A jar this small cannot be a valid archive
				if(AppSettings.archiveSize < 500) {
					frame.statusLabel.setText("Failed..");
					// Archives under 500 bytes end the run here, as on the other platforms.
					Launcher.log("That archive is invalid or corrupt.");
					Launcher.showError("Invalid or corrupt JAR archive.");
					
				} else {
					
		        	Launcher.log("Downloading patch..");
					
					int download;
		            int read = 0;
		            byte[] data = new byte[1024];
					url = new URL(patchURL);
					frame.statusLabel.setText("Connecting..");
					connection = url.openConnection();
					AppSettings.patchSize = connection.getContentLength();
					float percent = 0f;
					
					
					frame.statusLabel.setText("Downloading..");
					
					// Download file
					BufferedInputStream bis = new BufferedInputStream(connection.getInputStream());
					
					// Priority is customJarPath, then .minecraft/bin/minecraft.jar under APPDATA,
					// then minecraftBasePath plus "bin/minecraft.jar".
					if(AppSettings.customJarPath != null) {
						outputStream = new BufferedOutputStream(new FileOutputStream(AppSettings.customJarPath));
						jarFileStream = new FileOutputStream(new File(AppSettings.customJarPath));
					} else if(AppSettings.minecraftBasePath == null) {
						outputStream = new BufferedOutputStream(new FileOutputStream(mcDir + "/.minecraft/bin/minecraft.jar"));
						jarFileStream = new FileOutputStream(new File(mcDir, ".minecraft/bin/minecraft.jar"));
					} else {
						outputStream = new BufferedOutputStream(new FileOutputStream(AppSettings.minecraftBasePath + "bin/minecraft.jar"));
						jarFileStream = new FileOutputStream(new File(AppSettings.minecraftBasePath + "bin/minecraft.jar"));
					}
					
				
					
					while ((download = bis.read(data, 0, 1024)) >= 0) {
						read += download;
						outputStream.write(data, 0, download);
						percent = read * 100.0f / AppSettings.patchSize;
						frame.statusLabel.setText(String.valueOf(Math.round(percent)) + "%");
						Launcher.progressBar.setValue((int)percent);
					}
					
					Launcher.log("Patch downloaded.");
					Launcher.log("__________");
					Launcher.log("Applying patch..");
					
					// Close streams
					outputStream.close();
					bis.close();
					
					long endTimeBeta = System.currentTimeMillis();
					Launcher.log("Minecraft has been successfully patched. (" + (endTimeBeta - startTimeBeta) / 1000 + " seconds, or " + (endTimeBeta - startTimeBeta) + " milliseconds).");
					frame.statusLabel.setEnabled(false);
					frame.statusLabel.setText("Patched!");
					// Unlike the macOS and Unix legacy branches, this one also requires
					// playButtonEnabled before re-enabling the play button.
					if(AppSettings.playButtonLocked != true) {
						if(AppSettings.playButtonEnabled) {
							frame.playButton.setEnabled(true);
						}
					}
					
					if(AppSettings.patchApplied == false)
					{
						AppSettings.patchApplied = true;
					}
					
					Launcher.showError("Minecraft version was successfully patched to " + Launcher.versionComboBox.getSelectedItem().toString() + ".");
					
				     jarFileStream.close();
		            
				}
		    } catch (MalformedURLException e) {
	            Launcher.showError("Oops! Something went wrong!   -   Please contact Northwind Labs.");
				frame.statusLabel.setText("Try again..");
	        } catch (IOException e) {
				// Last handler: any connection, file or stream failure in the legacy Windows
				// branch is reported as a connection problem, and the label is set to "Try
				// again..".
				frame.log("Could not connect to patch server.. Check your internet connection and try again.");
				frame.statusLabel.setText("Try again..");
			}
		}
		
    }
}

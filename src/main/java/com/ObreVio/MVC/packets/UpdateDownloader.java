/*
 * Asks the user whether to install a newer version and, on yes, picks a download for the detected
 * operating system. The new jar is fetched into the working directory, replaces MVC.jar and the
 * launcher restarts. Windows uses one URL, and the Mac and Linux branches share another. A failed
 * download leaves a retry message on Launcher's status and update button. Only the Mac and Linux
 * branches then call the launcher's update handler, each with a different finish method. Solaris
 * and unknown systems exit with status 2 after a notice.
 */
package com.ObreVio.MVC.packets;

import com.ObreVio.MVC.BackupManagerFrame;
import com.ObreVio.MVC.Launcher;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class UpdateDownloader {

	Launcher launcher;
	/**
	 * Shared by every branch and overwritten on each attempt, so these hold only the latest
	 * download's connection, stream and bytes.
	 */
	public java.net.URL downloadUrl;
	public java.net.URLConnection connection;
	public DataInputStream input;
	public byte[] jarBytes;
	public FileOutputStream output;	
	
	public UpdateDownloader(Launcher launcher) {
		this.launcher = launcher;
	}
	
	public void promptUpdate() throws java.net.URISyntaxException {
		// The working directory, not necessarily the folder the running jar came from, receives
		// MVC.jar.part and MVC.jar.
		String pathToRun = System.getProperty("user.dir");
		int option = JOptionPane.showConfirmDialog(new JFrame(), "A newer version is available for download, would you like to download it?");
		// Checked after the dialog closes, so a cancel set in the meantime skips the download even
		// when the user answered yes.
		if (FileDownloader.cancelled) 
		    return;
		if (option == JOptionPane.YES_OPTION) {
			// Pick the download that matches the running system.
			if (BackupManagerFrame.isWindows()) {
				try {
					downloadUrl = new java.net.URL("https://mvc.example/dl/MVC.jar");
					connection = downloadUrl.openConnection();
					input = new DataInputStream(connection.getInputStream());
					// Without a length (-1, e.g. a chunked answer) the jar is read to its end.
					int size = connection.getContentLength();
					jarBytes = size < 0 ? input.readAllBytes() : new byte[size];
					// With a known length, e.g. 4096, readByte fills exactly 4096 slots and throws
					// EOFException, an IOException, if the stream ends sooner. The size >= 0 test
					// skips the loop when readAllBytes already filled the array.
					for (int i = 0; size >= 0 && i < jarBytes.length; i++) {
	                    jarBytes[i] = input.readByte();
					}
					input.close();
					// Writing to a separate .part file first means a failed write leaves the
					// existing MVC.jar untouched until the move below.
					output = new FileOutputStream(new File(pathToRun, "MVC.jar.part"));
					output.write(jarBytes);
					output.close();
					// A new file under the old name: the running program keeps reading the jar it opened.
					Files.move(Path.of(pathToRun, "MVC.jar.part"), Path.of(pathToRun, "MVC.jar"), StandardCopyOption.REPLACE_EXISTING);
					JOptionPane.showMessageDialog(null, "Download complete. Restarting MVC.");
			    	Launcher.restart();
				} catch (MalformedURLException e) {
					// Thrown only when the URL cannot be parsed; MalformedURLException is a
					// subtype of IOException, so this handler must stay ahead of the broader one.
					Launcher.showStatus("Oops! Something went wrong!   -   Please contact Example Labs.");
					Launcher.updateButton.setText("Try again..");
				} catch (IOException e) {
					// Any connect, read, write or move failure lands here; the move is the last
					// file step, so the old MVC.jar is still in place.
					Launcher.showStatus("Could not connect to the server!");
					Launcher.updateButton.setText("Try again..");
					// Only the Windows branch prints the exception to standard output.
					System.out.println(e);
				}
			} else if (BackupManagerFrame.isMac()) {
				try {
					downloadUrl = new java.net.URL("https://mvc.example/dljar/MVC.jar");
					connection = downloadUrl.openConnection();
					input = new DataInputStream(connection.getInputStream());
					// Without a length (-1, e.g. a chunked answer) the jar is read to its end.
					int size = connection.getContentLength();
					jarBytes = size < 0 ? input.readAllBytes() : new byte[size];
					for (int i = 0; size >= 0 && i < jarBytes.length; i++) {
                        jarBytes[i] = input.readByte();
					}
					input.close();
					output = new FileOutputStream(new File(pathToRun, "MVC.jar.part"));
					output.write(jarBytes);
					output.close();
					// A new file under the old name: the running program keeps reading the jar it opened.
					Files.move(Path.of(pathToRun, "MVC.jar.part"), Path.of(pathToRun, "MVC.jar"), StandardCopyOption.REPLACE_EXISTING);
					JOptionPane.showMessageDialog(null, "Download complete. Restarting MVC.");
			    	Launcher.restart();
				} catch (MalformedURLException e) {
					Launcher.showStatus("Oops! Something went wrong!   -   Please contact Example Labs.");
					Launcher.updateButton.setText("Try again..");
				} catch (IOException e) {
					Launcher.showStatus("Could not connect to the server!");
					Launcher.updateButton.setText("Try again..");
				}
				// Outside the try, so it runs after a caught failure as well as whenever restart()
				// returns.
				launcher.updateHandler.finishJarUpdate();
			} else if (BackupManagerFrame.isLinux()) {
				try {
					downloadUrl = new java.net.URL("https://mvc.example/dljar/MVC.jar");
					connection = downloadUrl.openConnection();
					input = new DataInputStream(connection.getInputStream());
					// Without a length (-1, e.g. a chunked answer) the jar is read to its end.
					int size = connection.getContentLength();
					jarBytes = size < 0 ? input.readAllBytes() : new byte[size];
					for (int i = 0; size >= 0 && i < jarBytes.length; i++) {
                        jarBytes[i] = input.readByte();
					}
					input.close();
					output = new FileOutputStream(new File(pathToRun, "MVC.jar.part"));
					output.write(jarBytes);
					output.close();
					// A new file under the old name: the running program keeps reading the jar it opened.
					Files.move(Path.of(pathToRun, "MVC.jar.part"), Path.of(pathToRun, "MVC.jar"), StandardCopyOption.REPLACE_EXISTING);
					JOptionPane.showMessageDialog(null, "Download complete. Restarting MVC.");
				    Launcher.restart();
				} catch (MalformedURLException e) {
					Launcher.showStatus("Oops! Something went wrong!   -   Please contact Example Labs.");
					Launcher.updateButton.setText("Try again..");
				} catch (IOException e) {
					Launcher.showStatus("Could not connect to the server!");
					Launcher.updateButton.setText("Try again..");
				}
				// Linux ends with the alternate finish method instead of the Mac one, and like the
				// Mac call it also follows failures.
				launcher.updateHandler.finishAlternateJarUpdate();
			} else if (BackupManagerFrame.isSolaris()) {
		    	Launcher.showStatus("This operating system is not yet supported!");
		    	// Status 2 ends the whole program right after the status message.
		    	System.exit(2);
			} else {
				JOptionPane.showMessageDialog(null, "This operating system is not supported!");
				// Any system not matched above shows a blocking dialog before exiting with the
				// same status as Solaris.
				System.exit(2);
			}
		}
	}
}

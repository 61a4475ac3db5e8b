package com.ObreVio.MVC.packets;

import com.ObreVio.MVC.Launcher;
import com.ObreVio.MVC.PatchState;
import com.ObreVio.MVC.PatchWindow;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

////////////////////////////////////////////////////////////
////Keeps track of the current download progress,
////and sorts out the incoming files when finished.
////////////////////////////////////////////////////////////

public class FileDownloader 
{
	Launcher launcher;
	PatchWindow ui;
	
	private URL url;
	private URLConnection connection; 
	private BufferedOutputStream output;
	private FileOutputStream fileOutput; 
	private byte[] data;
	String appData = System.getenv("APPDATA");
	public static boolean cancelled;
	
	public FileDownloader(PatchWindow ui)
	{
		this.ui = ui;
	}
	
	@SuppressWarnings("deprecation")
	public void download(String update) 
	{					
		PatchWindow.progressBar.setValue(0);		//Sets the progressBar value.
		PatchState.status = 0;						//Notifies the ui that the status is currently 0. (nothing downloaded yet)
				
		try
		{
			url = new URL(update);					//Create a new URL.	
			connection = url.openConnection();		//Open connection to URL.
			PatchState.status = connection.getContentLength();	//Set the status to how many bytes the file contains. (total size)
			float downloaded = 0;					//The value that will keep track of the download progress.
			
			BufferedInputStream buffInStream = new BufferedInputStream(connection.getInputStream());
			output = new BufferedOutputStream(new FileOutputStream(appData + "/.minecraft/temp.zip"));
			
			fileOutput = new FileOutputStream(new File(appData, ".minecraft/temp.zip"));
			
			byte[] bufferedData = new byte[1024];		//The byte buffer that will be used for the file download.
			int size = 0;								//Number of bytes read in the last chunk.
			
			PatchWindow.statusLabel.setText("Downloading...");
			
			while (true) 
			{
				if ((size = buffInStream.read(bufferedData, 0, 1024)) >= 0)
				{
					downloaded += size;
					output.write(bufferedData, 0, size);
					float percentage = (downloaded*100)/PatchState.status;
					PatchWindow.progressBar.setValue((int)percentage);
					if(cancelled)			//Stops here: the part downloaded is neither extracted nor counted as a phase.
					{
						output.close();
						buffInStream.close();
						fileOutput.close();
						return;
					}
					continue;
				}
				output.flush();
				output.close();
				buffInStream.close();
				break;
			}
			
			ResourceCleanupWorker cleanFiles = new ResourceCleanupWorker(this);
			cleanFiles.run();		//Cleans up here, before the next download starts.
			
			PatchState.phase = PatchState.phase+1;
			
			fileOutput.flush();
			fileOutput.close();
		}
		
		catch (MalformedURLException ex)
		{
			Launcher.logError("Oops! Something went wrong!   -   Please contact BrightForge.");
			launcher.statusLabel.setText("Try again..");
		} 
	
		catch (IOException ex)
		{
			System.out.println(ex);
			launcher.statusLabel.setText("Try again..");
			throw new UncheckedIOException(ex);		//The patch workers stop the chain on it.
		} 
	}
}

/*
 * Runs the launcher's startup checks against the update server and the local disk, and stores the
 * results in static AppSettings and Launcher fields for the rest of the program to read. The three
 * network checks each read a small text file line by line and decide on each line's text; a bad
 * URL or a failed connection is logged, and the fields keep whatever value they had before.
 * resolveMinecraftPath must run before checkMinecraftFiles, because the latter builds its paths
 * from the directories the former sets, and the static OS tests decide which set of paths is
 * checked.
 */
package com.ObreVio.MVC.packets;

import com.ObreVio.MVC.AppSettings;
import com.ObreVio.MVC.Launcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

////////////////////////////////////////////////////////////
////Methods that check different things at startup.
////////////////////////////////////////////////////////////

public class StartupChecks 
{
	Launcher launcher;
	
	/**
	 * The launcher is only used by checkForUpdates, for the local version and the update prompt.
	 */
	public StartupChecks(Launcher launcher)
	{
		this.launcher = launcher;
	}
	
	////////////////////////////////////////////////////////////
	////Checks if there is a global message to show.
	////////////////////////////////////////////////////////////
	
	public void checkGlobalMessage()							
    {   	
	    	Launcher.log("__________");	
	    	Launcher.log("Checking for global message..");
	    	
	    	try
	    	{ 		 
	            URL url = new URL("http://mvc.brightforge.example/inc/isglobal.txt");
	            BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
	    
	            String line;
	            // Every line of the flag file is handled, so the last line decides
	            // globalMessageFound; an empty file leaves it unchanged.
	            while ((line = reader.readLine()) != null) 
	            {	
	               	if(line.equals("true"))
					{
						Launcher.log("Message found. Showing it..");	
						AppSettings.globalMessageFound = true;
						
						URL messageUrl = new URL("http://mvc.brightforge.example/inc/globalmessage.txt");
						BufferedReader messageReader = new BufferedReader(new InputStreamReader(messageUrl.openStream()));

						// Reset before appending so that a second "true" line does not add to the
						// message already read.
						AppSettings.globalMessage = "";
						// Reusing line here is harmless, since the outer loop reads the next flag
						// line before testing it again.
						while ((line = messageReader.readLine()) != null) 
						{
							AppSettings.globalMessage += line + "\n";	//Every line of the message is kept.
						}
						messageReader.close();
					}
					
					else
					{
						Launcher.log("No global messages found..");
						AppSettings.globalMessageFound = false;	
					}
	            }
	            reader.close();
	    	}
	    	
	        catch (MalformedURLException ex)
	    	{
	    		Launcher.logError("Oops! Something went wrong!   -   Please contact BrightForge.");
	    	} 
	    	
	        catch (IOException ex)
	    	{
				Launcher.logError("Could not connect to the server!");
	    	} 
    }
	
	////////////////////////////////////////////////////////////
	////Selects which update server to use.
	////////////////////////////////////////////////////////////
	
	public void selectServer()									
    {   	
	    	Launcher.log("__________");	
	    	Launcher.log("Finding server..");
	    	
	    	try
	    	{ 			 
	            URL url = new URL("http://mvc.brightforge.example/inc/usedrive.txt");
	            BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
	    
	            String line;
	            // As with the global message, the last line sets closestServer, and only the exact
	            // text "1" sets it true.
	            while ((line = reader.readLine()) != null) 
	            {	
					if(line.equals("1"))
					{
						Launcher.log("Closest server: " + line);
						AppSettings.closestServer = true;
					}
					else 
					{
						Launcher.log("Can't locate closest server. Using server: 3");
						AppSettings.closestServer = false;
					}
					
	            }
	            reader.close();
	    	}
	    	
	        catch (MalformedURLException ex)
	    	{
	    		Launcher.logError("Oops! Something went wrong!   -   Please contact BrightForge.");
	    	} 
	    	
	        catch (IOException ex)
	    	{
				Launcher.logError("Could not connect to the server!");
	    	} 
    }
	
	////////////////////////////////////////////////////////////
	////Checks for updates.
	////////////////////////////////////////////////////////////
	
	public void checkForUpdates()
	{		
		Launcher.log("__________");	
		Launcher.log("Checking for updates..");
		try 
		{ 			 
			URL url = new URL("http://mvc.brightforge.example/inc/javaVersion.txt");
		
			BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
		
            String line;
            while ((line = reader.readLine()) != null) 
            {	
				// The server's line is used as a regular expression that must match the whole
				// local version, so "1.2" matches "1.2" but not "1.2.1".
				if(launcher.localVersion.matches(line))
				{
					Launcher.log("Program up to date.");								
				}							
				
				else 
				{
					try
					{
						Launcher.log("Update available.");
						// This runs once for each line that does not match, so a file with two
						// such lines prompts twice.
						launcher.updateDownloader.promptUpdate();
					}
					catch (URISyntaxException ex)
					{
						Logger.getLogger(Launcher.class.getName()).log(Level.SEVERE, null, ex);
					}
				}
				
            }
            reader.close();
		}
		
        catch (MalformedURLException ex)
		{
			Launcher.logError("Oops! Something went wrong!   -   Please contact BrightForge.");
		} 
    	
        catch (IOException ex)
		{
			Launcher.logError("Could not connect to the server!");
		} 
	}
	
	////////////////////////////////////////////////////////////
	////Checks if a custom Minecraft path has been set.
	////////////////////////////////////////////////////////////
	
	public void resolveMinecraftPath()
	{
		Launcher.log("__________");						
    	Launcher.log("Use custom Minecraft path?");
		
		// The custom path is used as-is for all three systems, so it must end with a separator;
		// checkMinecraftFiles appends "versions" and "bin" with nothing in between.
		if(AppSettings.customMinecraftPath != null)
		{
			Launcher.windowsDir = AppSettings.customMinecraftPath;
			Launcher.macDir = AppSettings.customMinecraftPath;
			Launcher.linuxDir = AppSettings.customMinecraftPath;
			Launcher.log("Yes. (" + AppSettings.customMinecraftPath + ")");
		}
		else
		{
			// Each default ends in "/", so the Linux check looks at user.home +
			// "/.minecraft/versions".
			Launcher.windowsDir = System.getenv("APPDATA") + "/.minecraft/";
			Launcher.macDir = System.getProperty("user.home") + "/Library/Application Support/minecraft/";
			Launcher.linuxDir = System.getProperty("user.home") + "/.minecraft/";
			Launcher.log("No. (Using default location)");
		}
	}
	
	////////////////////////////////////////////////////////////
	////Checks for the correct Minecraft file structure.
	////////////////////////////////////////////////////////////
	
	public void checkMinecraftFiles()
	{		
        // Read once at the start, so a cancel that happens while this method is running is not
        // seen.
        boolean cancel = FileDownloader.cancelled;
        
        Launcher.log("__________");
		Launcher.log("Checking Minecraft file structure..");
		
		//The folders that resolveMinecraftPath chose, the custom one or the default.
		File versionDirWin = new File(Launcher.windowsDir + "versions");
		File versionDirMac = new File(Launcher.macDir + "versions");
		File versionDirLinux = new File(Launcher.linuxDir + "versions");
		
		File binDirWin = new File(Launcher.windowsDir + "bin");
		File binDirMac = new File(Launcher.macDir + "bin");
		File binDirLinux = new File(Launcher.linuxDir + "bin");
		
		boolean isOnWin;
		boolean isOnMac;
		boolean isOnLinux;
		
		isOnWin = isWindows();
				
        //When cancelled, only the Windows flag and the Linux bin folder are recorded.
        if(cancel)
        {
        	AppSettings.hasVersionsDir = isOnWin;
        	AppSettings.hasBinDir = binDirLinux.exists();
        	return;
        }
        
		// The systems are tried in a fixed order (Windows, Mac, then Linux), and the first match
		// returns; if none matches, both flags keep their earlier values.
		if(isOnWin)
		{			
		if(versionDirWin.exists()) 
		{
			AppSettings.hasVersionsDir = true;
		}
		else AppSettings.hasVersionsDir = false;
		
		if(binDirWin.exists()) 
		{
			AppSettings.hasBinDir = true;
		}
		else AppSettings.hasBinDir = false;
		return;
		}
		
		isOnMac = isMac();
		
		if(isOnMac)
		{			
		if(versionDirMac.exists()) 
		{
			AppSettings.hasVersionsDir = true;
		}
		else AppSettings.hasVersionsDir = false;
		
		if(binDirMac.exists()) 
		{
			AppSettings.hasBinDir = true;
		}
		else AppSettings.hasBinDir = false;
		return;
		}
		
		isOnLinux = isLinux();
		
		if(isOnLinux)
		{			
		if(versionDirLinux.exists()) 
		{
			AppSettings.hasVersionsDir = true;
		}
		else AppSettings.hasVersionsDir = false;
		
		if(binDirLinux.exists()) 
		{
			AppSettings.hasBinDir = true;
		}
		else AppSettings.hasBinDir = false;
		}
	}
	
	////////////////////////////////////////////////////////////
	////Methods that check what OS the user has.
	////////////////////////////////////////////////////////////
	
	public static boolean isWindows() 
	{		
		String os = System.getProperty("os.name").toLowerCase();
		// Matches any os.name containing "win", such as "windows 10" after lowercasing.
		return (os.indexOf("win") >= 0);
	}

	public static boolean isMac() 
	{		
		String os = System.getProperty("os.name").toLowerCase();
		// On a Mac, os.name lowercases to "mac os x", which contains "mac".
		return (os.indexOf("mac") >= 0);
	}

	public static boolean isLinux() 
	{		
		String os = System.getProperty("os.name").toLowerCase();
		// "Linux" lowercases to "linux", which contains "nux"; "nix" covers names such as "unix".
		return (os.indexOf("nix") >= 0 || os.indexOf("nux") >= 0);
	}

}

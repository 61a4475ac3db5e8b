/*
 * Checks that a game installation is complete for the current operating system before launch.
 * launch() detects the platform through BackupManagerFrame, records the game jar path on the
 * shared Launcher and runs the matching check; on an unsupported platform it ends the JVM instead.
 * Each check builds the expected library, native and settings files under that platform's
 * directory. It logs a numbered message for the first missing file and asks the Launcher to
 * repair, so each check makes at most one repair request. Only the Windows check reads and flips
 * FileDownloader.cancelled, which can force a repair on the next Windows check.
 */
package com.ObreVio.MVC.packets;

import com.ObreVio.MVC.BackupManagerFrame;
import com.ObreVio.MVC.Launcher;

import java.io.File;

import javax.swing.JOptionPane;

public class OsLauncher {

	/**
	 * Supplies the platform directories, logging, repairFiles(), updateState and the game jar
	 * setter; every method here works through it, and the constructor stores it without a null
	 * check.
	 */
	Launcher launcher;

	public OsLauncher(Launcher launcher) {
		this.launcher = launcher;
	}

	/**
	 * The jar path is built by string concatenation rather than new File(dir, child), so each
	 * directory string must end in a separator: "game/" gives "game/bin/minecraft.jar", but "game"
	 * would give "gamebin/minecraft.jar". On Windows the path is set before the file check, on Mac
	 * and Linux after it.
	 */
	public void launch() {
		
		if(BackupManagerFrame.isWindows()){
			launcher.setGameJar(launcher.windowsDir+"bin/minecraft.jar");
			checkWindowsFiles();
		}else if(BackupManagerFrame.isMac()){
			checkMacFiles();
			launcher.setGameJar(launcher.macDir+"bin/minecraft.jar");
		}else if (BackupManagerFrame.isLinux()){    	
			checkLinuxFiles();
			launcher.setGameJar(launcher.linuxDir+"bin/minecraft.jar");
		}else if(BackupManagerFrame.isSolaris()) {
			// isSolaris is consulted only after all three known systems fail. Both remaining
			// branches end the JVM with status 2, so nothing placed after launch() runs.
			launcher.showError("This operating system is not yet supported!");
			System.exit(2);
		}else {
			// Reached when no detector matches; with a null parent the dialog is shown without
			// being attached to any launcher window.
			JOptionPane.showMessageDialog(null, "This operating system is not supported!");
			System.exit(2);
		}
	}

	public void checkWindowsFiles () {
		// Read once on entry; both the forced repair and the final toggle use this copy. Example:
		// with the flag false on entry and updateState 1, files are scanned and the flag becomes
		// true, so the next Windows check repairs without scanning and sets it back to false. Any
		// change repairFiles() makes to the flag is overwritten by the toggle.
		boolean cancelled = FileDownloader.cancelled;
		File jinputJar = new File(launcher.windowsDir, "bin/jinput.jar");
		File lwjglJar = new File(launcher.windowsDir, "bin/lwjgl.jar");
		File lwjglUtilsJar = new File(launcher.windowsDir, "bin/lwjgl_util.jar");
		File minecraftJar = new File(launcher.windowsDir, "bin/minecraft.jar");
		File version = new File(launcher.windowsDir, "bin/version");
		// Both 32-bit and 64-bit natives are required, so a missing file of either width triggers
		// a repair.
		File windowsJinputDll = new File(launcher.windowsDir, "bin/natives/jinput-dx8.dll");
		File windowsJinput64Dll = new File(launcher.windowsDir, "bin/natives/jinput-dx8_64.dll");
		File windowsJinputRawDll = new File(launcher.windowsDir, "bin/natives/jinput-raw.dll");
		File windowsJinputRaw64Dll = new File(launcher.windowsDir, "bin/natives/jinput-raw_64.dll");
		File windowsLwjglDll = new File(launcher.windowsDir, "bin/natives/lwjgl.dll");
		File windowsLwjgl64Dll = new File(launcher.windowsDir, "bin/natives/lwjgl64.dll");
		File windowsOpenalDll = new File(launcher.windowsDir, "bin/natives/OpenAL32.dll");
		File windowsOpenal64Dll = new File(launcher.windowsDir, "bin/natives/OpenAL64.dll");
		// Settings files count as required too; a missing lastlogin or options.txt causes the same
		// repair as a missing library.
		File lastLoginFile = new File(launcher.windowsDir, "lastlogin");
		File optionsFile = new File(launcher.windowsDir, "options.txt");

		launcher.log("__________");
		launcher.log("Checking minecraft files..");

		// A set flag repairs without checking any file. Otherwise only the first missing file in
		// list order is logged, and its code is its position, so "(6)" means jinput-dx8.dll here
		// but a different file on Mac or Linux.
		if(cancelled) {launcher.repairFiles();}

		else if(!jinputJar.exists()) {launcher.log("File not found: (1)"); launcher.repairFiles();}

		else if(!lwjglJar.exists()) {launcher.log("File not found: (2)"); launcher.repairFiles();}

		else if(!lwjglUtilsJar.exists()) {launcher.log("File not found: (3)"); launcher.repairFiles();}

		else if(!minecraftJar.exists()) {launcher.log("File not found: (4)"); launcher.repairFiles();}

		else if(!version.exists()) {launcher.log("File not found: (5)"); launcher.repairFiles();}

		else if(!windowsJinputDll.exists()) {launcher.log("File not found: (6)"); launcher.repairFiles();}

		else if(!windowsJinput64Dll.exists()) {launcher.log("File not found: (7)"); launcher.repairFiles();}

		else if(!windowsJinputRawDll.exists()) {launcher.log("File not found: (8)"); launcher.repairFiles();}

		else if(!windowsJinputRaw64Dll.exists()) {launcher.log("File not found: (9)"); launcher.repairFiles();}

		else if(!windowsLwjglDll.exists()) {launcher.log("File not found: (10)"); launcher.repairFiles();}

		else if(!windowsLwjgl64Dll.exists()) {launcher.log("File not found: (11)"); launcher.repairFiles();}

		else if(!windowsOpenalDll.exists()) {launcher.log("File not found: (12)"); launcher.repairFiles();}

		else if(!windowsOpenal64Dll.exists()) {launcher.log("File not found: (13)"); launcher.repairFiles();}

		else if(!lastLoginFile.exists()) {launcher.log("File not found: (14)"); launcher.repairFiles();}

		else if(!optionsFile.exists()) {launcher.log("File not found: (15)"); launcher.repairFiles();}

		else launcher.log("All files found.");

		// toggle the shared flag when updateState is non-zero
		if(launcher.updateState != 0) FileDownloader.cancelled = !cancelled;
	}

	/**
	 * Same first-missing scan over eleven files, but written with early returns, and the shared
	 * cancelled flag is neither read nor changed, so it cannot force a repair here.
	 */
	public void checkMacFiles () {
		File jinputJar = new File(launcher.macDir, "bin/jinput.jar");
		File lwjglJar = new File(launcher.macDir, "bin/lwjgl.jar");
		File lwjglUtilsJar = new File(launcher.macDir, "bin/lwjgl_util.jar");
		File minecraftJar = new File(launcher.macDir, "bin/minecraft.jar");
		File version = new File(launcher.macDir, "bin/version");
		// Mac has no separate 64-bit jinput or lwjgl natives; only OpenAL is checked in two forms.
		File macJinputLib = new File(launcher.macDir, "bin/natives/libjinput-osx.jnilib");
		File macLwjglLib = new File(launcher.macDir, "bin/natives/liblwjgl.jnilib");
		File macOpenalLib = new File(launcher.macDir, "bin/natives/libopenal.dylib");
		File macOpenal64Lib = new File(launcher.macDir, "bin/natives/openal.dylib");
		File lastLoginFile = new File(launcher.macDir, "lastlogin");
		File optionsFile = new File(launcher.macDir, "options.txt");

		launcher.log("__________");
		launcher.log("Checking minecraft files..");

		// Each return stops the scan after the first repair request, so later files are neither
		// checked nor logged on that call.
		if(!jinputJar.exists()) {launcher.log("File not found: (1)"); launcher.repairFiles();return;}

		if(!lwjglJar.exists()) {launcher.log("File not found: (2)"); launcher.repairFiles();return;}

		if(!lwjglUtilsJar.exists()) {launcher.log("File not found: (3)"); launcher.repairFiles();return;}

		if(!minecraftJar.exists()) {launcher.log("File not found: (4)"); launcher.repairFiles();return;}

		if(!version.exists()) {launcher.log("File not found: (5)"); launcher.repairFiles();return;}

		if(!macJinputLib.exists()) {launcher.log("File not found: (6)"); launcher.repairFiles();return;}

		if(!macLwjglLib.exists()) {launcher.log("File not found: (7)"); launcher.repairFiles();return;}

		if(!macOpenalLib.exists()) {launcher.log("File not found: (8)"); launcher.repairFiles();return;}

		if(!macOpenal64Lib.exists()) {launcher.log("File not found: (9)"); launcher.repairFiles();return;}

		if(!lastLoginFile.exists()) {launcher.log("File not found: (10)"); launcher.repairFiles();return;}

		if(!optionsFile.exists()) {launcher.log("File not found: (11)"); launcher.repairFiles();return;}

		// Reached only when all eleven files exist, so repairFiles() is not called.
		launcher.log("All files found.");return;
	}

	/**
	 * Same structure as the Mac check over thirteen files, requiring both 32-bit and 64-bit .so
	 * files for jinput, lwjgl and OpenAL.
	 */
	public void checkLinuxFiles () {
		File jinputJar = new File(launcher.linuxDir, "bin/jinput.jar");
		File lwjglJar = new File(launcher.linuxDir, "bin/lwjgl.jar");
		File lwjglUtilsJar = new File(launcher.linuxDir, "bin/lwjgl_util.jar");
		File minecraftJar = new File(launcher.linuxDir, "bin/minecraft.jar");
		File version = new File(launcher.linuxDir, "bin/version");
		File linuxJinputLib = new File(launcher.linuxDir, "bin/natives/libjinput-linux.so");
		File linuxJinput64Lib = new File(launcher.linuxDir, "bin/natives/libjinput-linux64.so");
		File linuxLwjglLib = new File(launcher.linuxDir, "bin/natives/liblwjgl.so");
		File linuxLwjgl64Lib = new File(launcher.linuxDir, "bin/natives/liblwjgl64.so");
		File linuxOpenalLib = new File(launcher.linuxDir, "bin/natives/libopenal.so");
		File linuxOpenal64Lib = new File(launcher.linuxDir, "bin/natives/libopenal64.so");
		File lastLoginFile = new File(launcher.linuxDir, "lastlogin");
		File optionsFile = new File(launcher.linuxDir, "options.txt");

		launcher.log("__________");
		launcher.log("Checking minecraft files..");

		if(!jinputJar.exists()) {launcher.log("File not found: (1)"); launcher.repairFiles();return;}

		if(!lwjglJar.exists()) {launcher.log("File not found: (2)"); launcher.repairFiles();return;}

		if(!lwjglUtilsJar.exists()) {launcher.log("File not found: (3)"); launcher.repairFiles();return;}

		if(!minecraftJar.exists()) {launcher.log("File not found: (4)"); launcher.repairFiles();return;}

		if(!version.exists()) {launcher.log("File not found: (5)"); launcher.repairFiles();return;}

		if(!linuxJinputLib.exists()) {launcher.log("File not found: (6)"); launcher.repairFiles();return;}

		if(!linuxJinput64Lib.exists()) {launcher.log("File not found: (7)"); launcher.repairFiles();return;}

		if(!linuxLwjglLib.exists()) {launcher.log("File not found: (8)"); launcher.repairFiles();return;}

		if(!linuxLwjgl64Lib.exists()) {launcher.log("File not found: (9)"); launcher.repairFiles();return;}

		if(!linuxOpenalLib.exists()) {launcher.log("File not found: (10)"); launcher.repairFiles();return;}

		if(!linuxOpenal64Lib.exists()) {launcher.log("File not found: (11)"); launcher.repairFiles();return;}

		if(!lastLoginFile.exists()) {launcher.log("File not found: (12)"); launcher.repairFiles();return;}

		if(!optionsFile.exists()) {launcher.log("File not found: (13)"); launcher.repairFiles();return;}

		launcher.log("All files found.");return;
	}
}

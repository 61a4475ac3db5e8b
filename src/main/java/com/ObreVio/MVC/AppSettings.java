/*
 * Holds program-wide settings as public static fields that any class reads and writes directly.
 * Each field starts at Java's default (false, 0 or null) until some code assigns it.
 */
package com.ObreVio.MVC;

/**
 * Settings and flags shared by the launcher, the patcher and the start-up checks.
 */
public class AppSettings {

    /**
     * Copied from hasVersionsDir by the Launcher constructor, as is versionFolderCheck.
     */
    public static boolean newBackupFormat;
    public static boolean versionFolderCheck;
    public static boolean newMainJson;
    public static boolean customJson;
    public static boolean week23Json;
    public static int patchSize;
    public static String customJarPath;
    /**
     * While true, Play stays disabled whatever playButtonEnabled says.
     */
    public static boolean playButtonLocked;
    public static boolean playButtonEnabled;
    public static boolean patchApplied;
    public static long archiveSize;
    /**
     * The folder chooser also sets this, always ending in a separator.
     */
    public static String minecraftBasePath;
    public static boolean globalMessageFound;
    public static String globalMessage;
    public static boolean closestServer;
    public static String customMinecraftPath;
    public static boolean hasVersionsDir;
    public static boolean hasBinDir;
    public static boolean legacyFlag;
    public static boolean betaFlag;
    public static boolean hasServer;
    public static boolean hasChange;
}

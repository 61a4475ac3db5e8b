/*
 * Exercises the main window end to end. Each test lays out the game folder with Stand.minecraft
 * and the server's files with Stand.serve, opens a Launcher, picks versions through the static
 * combo box and clicks buttons. It then checks the files written, the recorded option-pane texts,
 * the captured log and the static AppSettings flags. Files a test serves stay on the server unless
 * it overwrites or deletes them, so the global-message and update tests undo theirs at the end.
 */
package com.ObreVio.MVC;

import static com.ObreVio.MVC.Stand.MC;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The main window's jobs, run through its controls against the stand-ins of stubs/. */
class LauncherTest {

    /**
     * Files the bin layout needs besides bin/minecraft.jar, which gameFiles copies from the built
     * game jar.
     */
    static final String[] GAME_FILES = {"bin/jinput.jar", "bin/lwjgl.jar", "bin/lwjgl_util.jar", "bin/version",
        "bin/natives/libjinput-linux.so", "bin/natives/libjinput-linux64.so", "bin/natives/liblwjgl.so",
        "bin/natives/liblwjgl64.so", "bin/natives/libopenal.so", "bin/natives/libopenal64.so", "lastlogin", "options.txt"};

    @BeforeEach
    void reset() throws Exception {
        Stand.reset();
    }

    /**
     * The selection's listeners run inside this call on the event thread, so tests can assert the
     * field, buttons and flags right after it returns.
     */
    static void select(String label) throws Exception {
        EventQueue.invokeAndWait(() -> Launcher.versionComboBox.setSelectedItem(label));
    }

    /**
     * Bundled resources at the classpath root, compared byte for byte with the JSON that Change
     * writes; an unknown name gives a NullPointerException here.
     */
    static byte[] resource(String name) throws Exception {
        return Launcher.class.getResourceAsStream("/" + name).readAllBytes();
    }

    @Test
    void startShowsTheWindowWithItsVersionsAndTheGlobalMessage() throws Exception {
        // With isglobal.txt set to true, startup shows globalmessage.txt in a pane. The file is
        // deleted at the end so later tests start without the message.
        Stand.serve("inc/isglobal.txt", "true");
        Stand.serve("inc/globalmessage.txt", "Servers are down tonight.");
        Stand.minecraft("versions/");
        // Frames open from earlier tests are remembered, so the poll succeeds only for the window
        // main creates, which may show after main returns.
        java.util.List<Frame> before = java.util.Arrays.asList(Frame.getFrames());
        Launcher.main(new String[0]);
        Stand.awaitMessage("Servers are down tonight.");
        Stand.await(() -> {
            for (Frame frame : Frame.getFrames()) {
                if (frame instanceof Launcher && frame.isShowing() && !before.contains(frame)) {
                    return true;
                }
            }
            return false;
        }, 20);
        // A versions folder sets both the new backup format and the version-folder check.
        assertEquals("Select a Version", Launcher.versionComboBox.getItemAt(0));
        assertEquals("Minecraft 1.6.2", Launcher.versionComboBox.getItemAt(Launcher.versionComboBox.getItemCount() - 1));
        assertTrue(AppSettings.newBackupFormat && AppSettings.versionFolderCheck);
        Files.delete(Stand.SERVED.resolve("inc/isglobal.txt"));
    }

    @Test
    void startWithoutServerFilesLogsAndStillOpens() throws Exception {
        // With only bin/ and no isglobal.txt served, startup logs a connection failure but still
        // shows the window, with Play enabled and the version-folder flag off.
        Stand.minecraft("bin/");
        // The captured log keeps all earlier output, so only text past this offset counts.
        int from = Stand.log().length();
        Launcher launcher = Stand.launch();
        assertTrue(Stand.log().substring(from).contains("Could not connect to the server!"));
        assertTrue(launcher.isShowing());
        assertFalse(AppSettings.versionFolderCheck);
        assertTrue(launcher.playButton.isEnabled());
    }

    /**
     * The labels trace the flag groups: 1.5.2 has a server and a change jar and uses the custom
     * JSON, 12w18a has no change jar, InDev has no server, 13w16a uses the new main JSON and
     * 13w23a the week-23 JSON. The placeholder clears the field and disables both buttons.
     */
    @Test
    void choosingAVersionSetsTheButtonsAndTheJsonGroup() throws Exception {
        Stand.minecraft("versions/");
        Launcher launcher = Stand.launch();
        select("Minecraft 1.5.2");
        assertEquals("Minecraft 1.5.2", launcher.versionField.getText());
        assertTrue(launcher.changeButton.isEnabled() && Launcher.downloadButton.isEnabled());
        assertTrue(AppSettings.customJson && !AppSettings.newMainJson && !AppSettings.week23Json);
        assertTrue(AppSettings.hasServer && AppSettings.hasChange);
        select("12w18a");
        assertFalse(launcher.changeButton.isEnabled() || AppSettings.hasChange);
        select("InDev");
        assertFalse(Launcher.downloadButton.isEnabled() || AppSettings.hasServer);
        select("13w16a");
        assertTrue(AppSettings.newMainJson && !AppSettings.customJson);
        select("13w23a");
        assertTrue(AppSettings.week23Json && !AppSettings.newMainJson);
        select("Select a Version");
        assertFalse(launcher.changeButton.isEnabled() || Launcher.downloadButton.isEnabled());
        assertEquals("", launcher.versionField.getText());
    }

    /**
     * Change downloads versions/<label>.jar into versions/MVC/MVC.jar and writes the JSON for that
     * version's group beside it: MVC.json.23up for 13w23a and MVC.json.bouncy for 1.5.2.
     */
    @Test
    void changeWritesTheServedJarAndItsJsonIntoVersionsMvc() throws Exception {
        Stand.minecraft("versions/");
        Stand.serve("versions/13w23a.jar", "jar of 13w23a");
        Stand.serve("versions/Minecraft 1.5.2.jar", "jar of 1.5.2");
        Launcher launcher = Stand.launch();
        select("13w23a");
        Stand.click(launcher, "Change");
        Stand.awaitMessage("successfully patched to 13w23a");
        assertEquals("jar of 13w23a", Files.readString(MC.resolve("versions/MVC/MVC.jar")));
        assertArrayEquals(resource("MVC.json.23up"), Files.readAllBytes(MC.resolve("versions/MVC/MVC.json")));
        select("Minecraft 1.5.2");
        Stand.click(launcher, "Change");
        Stand.awaitMessage("successfully patched to Minecraft 1.5.2");
        assertEquals("jar of 1.5.2", Files.readString(MC.resolve("versions/MVC/MVC.jar")));
        assertArrayEquals(resource("MVC.json.bouncy"), Files.readAllBytes(MC.resolve("versions/MVC/MVC.json")));
    }

    @Test
    void changeInTheOldFormatRefusesATinyJarAndReplacesAValidOne() throws Exception {
        // The game folder's jar is one byte, x, which is refused as corrupt and left unchanged.
        // The only difference before the second click is the jar's size, 600 bytes, and then the
        // jar is replaced.
        Stand.minecraft("bin/minecraft.jar");
        Stand.serve("versions/Beta 1.7.3.jar", "jar of beta 1.7.3");
        Launcher launcher = Stand.launch();
        select("Beta 1.7.3");
        Stand.click(launcher, "Change");
        Stand.awaitMessage("Invalid or corrupt JAR archive.");
        assertEquals("x", Files.readString(MC.resolve("bin/minecraft.jar")));
        Files.write(MC.resolve("bin/minecraft.jar"), new byte[600]);
        Stand.click(launcher, "Change");
        Stand.awaitMessage("successfully patched to Beta 1.7.3");
        assertEquals("jar of beta 1.7.3", Files.readString(MC.resolve("bin/minecraft.jar")));
    }

    @Test
    void downloadServerSavesTheServedJarAndEnablesTheButtonAgain() throws Exception {
        // The server jar lands in the working directory as minecraft_server.jar, so a copy from an
        // earlier run is removed first.
        Path server = Paths.get("minecraft_server.jar");
        Files.deleteIfExists(server);
        Stand.minecraft("versions/");
        Stand.serve("uc/0B5MTZq5CKD-rcExXc28yQWw1dEk", "server of beta 1.7.3");
        Launcher launcher = Stand.launch();
        select("Beta 1.7.3");
        Stand.click(launcher, "Download Server");
        // The button stays disabled while the download runs, so waiting for it as well as for the
        // file shows that the worker has finished.
        Stand.await(() -> Files.exists(server) && Launcher.downloadButton.isEnabled(), 20);
        Stand.await(() -> Stand.log().contains("Server downloaded"), 20);
        assertEquals("server of beta 1.7.3", Files.readString(server));
    }

    /**
     * Each entry becomes a one-byte file under dir. Files.copy throws if bin/minecraft.jar already
     * exists, so dir must not hold it yet.
     */
    static void gameFiles(Path dir) throws Exception {
        for (String file : GAME_FILES) {
            Files.createDirectories(dir.resolve(file).getParent());
            Files.write(dir.resolve(file), "x".getBytes());
        }
        Files.copy(Stand.GAME_JAR, dir.resolve("bin/minecraft.jar"));
    }

    @Test
    void playStartsTheGameWithTheBinClassPathAndNatives() throws Exception {
        // Starts from an emptied game folder with no versions folder, so Play uses the bin layout.
        Stand.minecraft();
        gameFiles(MC);
        Launcher launcher = Stand.launch();
        Stand.click(launcher, "Play");
        Path started = MC.resolve("started.txt");
        // The content is polled separately, since started.txt can exist before its library path
        // line is written.
        Stand.await(() -> Files.exists(started) && Files.isReadable(started), 30);
        Stand.await(() -> {
            try {
                return Files.readString(started).contains("library path");
            } catch (Exception e) {
                return false;
            }
        }, 10);
        String text = Files.readString(started);
        assertTrue(text.contains(MC.resolve("bin/minecraft.jar").toString()), text);
        assertTrue(text.contains(MC.resolve("bin/lwjgl.jar").toString()), text);
        assertTrue(text.contains("library path: " + MC.resolve("bin/natives")), text);
    }

    /**
     * With two files removed, the log names (2) and never (8), so only the first missing file is
     * reported, and the game must not start; the later sleep gives a wrongly started game time to
     * write started.txt.
     */
    @Test
    void playWithMissingFilesNamesTheFirstAndDoesNotStartTheGame() throws Exception {
        Stand.minecraft();
        gameFiles(MC);
        Files.delete(MC.resolve("bin/lwjgl.jar"));
        Files.delete(MC.resolve("bin/natives/liblwjgl.so"));
        Launcher launcher = Stand.launch();
        Stand.click(launcher, "Play");
        Stand.awaitMessage("incomplete");
        assertTrue(Stand.log().contains("File not found: (2)"));
        assertFalse(Stand.log().contains("File not found: (8)"));
        Thread.sleep(1000);
        assertFalse(Files.exists(MC.resolve("started.txt")));
    }

    @Test
    void updateDownloadsTheNewJarIntoTheWorkingFolder() throws Exception {
        // The update saves MVC.jar in the working directory. Serving javaVersion.txt as 2.0 after
        // the window opens makes the click see a newer version than the 1.0 that reset serves, and
        // the 1.0 is restored at the end.
        Path jar = Paths.get("MVC.jar");
        Files.deleteIfExists(jar);
        Stand.minecraft("versions/");
        Launcher launcher = Stand.launch();
        Stand.serve("inc/javaVersion.txt", "2.0");
        Stand.serve("dljar/MVC.jar", "the new MVC");
        EventQueue.invokeLater(Launcher.updateButton::doClick);
        Stand.awaitMessage("Download complete. Restarting MVC.");
        // Marking the jar executable may finish after the download message, hence the poll.
        Stand.await(() -> jar.toFile().canExecute(), 20);
        assertTrue(Stand.messages.stream().anyMatch(m -> m.contains("A newer version is available")));
        assertEquals("the new MVC", Files.readString(jar));
        Stand.serve("inc/javaVersion.txt", "1.0");
    }

    @Test
    void aChosenJarBecomesThePatchTarget() throws Exception {
        Stand.minecraft("versions/");
        Path custom = Paths.get("custom/minecraft.jar").toAbsolutePath();
        Files.createDirectories(custom.getParent());
        Files.write(custom, "old".getBytes());
        Stand.serve("versions/Minecraft 1.5.2.jar", "jar of 1.5.2");
        Launcher launcher = Stand.launch();
        // The file chooser that Minecraft jar.. opens picks this file, and then Change writes the
        // version jar there instead of versions/MVC.
        Stand.choice = custom.toFile();
        Stand.click(launcher, "Minecraft jar..");
        Stand.await(() -> custom.toString().equals(AppSettings.customJarPath), 20);
        select("Minecraft 1.5.2");
        Stand.click(launcher, "Change");
        Stand.awaitMessage("successfully patched");
        assertEquals("jar of 1.5.2", Files.readString(custom));
    }

    @Test
    void aChosenFolderIsTheOnePlayChecksAndStartsAndTheOldFormatPatches() throws Exception {
        // The default folder has only bin/, while the chosen folder has the game files and
        // versions/. After the choice, linuxDir and minecraftBasePath hold its path with a
        // trailing separator.
        Stand.minecraft("bin/");
        Path folder = Paths.get("custom-minecraft").toAbsolutePath();
        Stand.deleteTree(folder);
        gameFiles(folder);
        Files.createDirectories(folder.resolve("versions"));
        Launcher launcher = Stand.launch();
        Stand.choice = folder.toFile();
        Stand.click(launcher, "Minecraft folder..");
        Stand.await(() -> (folder + File.separator).equals(Launcher.linuxDir), 20);
        assertEquals(Launcher.linuxDir, AppSettings.minecraftBasePath);
        // Only the chosen folder has versions/, so a true hasVersionsDir shows the check read it.
        new com.ObreVio.MVC.packets.StartupChecks(launcher).checkMinecraftFiles();
        assertTrue(AppSettings.hasVersionsDir, "the structure check looks at the chosen folder");
        Stand.click(launcher, "Play");
        Stand.await(() -> Files.exists(folder.resolve("started.txt")), 30);
        // A valid-size jar goes into the default bin only, so finding the patched jar in the
        // chosen folder shows the old-format patch follows the choice.
        Files.write(MC.resolve("bin/minecraft.jar"), new byte[600]);
        Stand.serve("versions/Beta 1.7.3.jar", "jar of beta 1.7.3");
        select("Beta 1.7.3");
        Stand.click(launcher, "Change");
        Stand.awaitMessage("successfully patched to Beta 1.7.3");
        assertEquals("jar of beta 1.7.3", Files.readString(folder.resolve("bin/minecraft.jar")));
    }
}

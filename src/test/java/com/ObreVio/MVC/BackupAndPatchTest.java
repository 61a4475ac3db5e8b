/*
 * Drives the backups window and the sound patch through the real main window. Each test lays out
 * files in the game folder and on the local server with Stand, clicks buttons by their text, and
 * checks the option-pane texts that Stand's dialog thread records and answers with Yes/OK. The
 * last test calls PatchWindow.extractZip directly on a folder under the working directory.
 */
package com.ObreVio.MVC;

import static com.ObreVio.MVC.Stand.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JComboBox;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The backups window and the sound patch, opened from the main window. */
class BackupAndPatchTest {

    /**
     * Clears custom paths and recorded messages from an earlier test before any window opens.
     */
    @BeforeEach
    void reset() throws Exception {
        Stand.reset();
    }

    /**
     * The Backups click is queued on the event thread, so the window is polled for up to 20
     * seconds. Tests dispose each frame before opening another, because frame() returns the first
     * showing one.
     */
    static BackupManagerFrame openBackups() throws Exception {
        Launcher launcher = Stand.launch();
        Stand.click(launcher, "Backups");
        Stand.await(() -> frame() != null, 20);
        return frame();
    }

    /**
     * Disposed frames stay in Window.getWindows but fail isShowing, so an earlier test's window is
     * not returned.
     */
    static BackupManagerFrame frame() {
        for (Window window : Window.getWindows()) {
            if (window instanceof BackupManagerFrame && window.isShowing()) {
                return (BackupManagerFrame) window;
            }
        }
        return null;
    }

    /**
     * A set, so assertions ignore the order of the labels.
     */
    static Set<String> items(JComboBox<?> list) {
        Set<String> items = new HashSet<>();
        for (int i = 0; i < list.getItemCount(); i++) {
            items.add(list.getItemAt(i).toString());
        }
        return items;
    }

    @Test
    void backupsAreListedRestoredDeletedAndMoved() throws Exception {
        // Only backups/a.mbk and b.mbk are listed, by name without extension: notes.txt is not a
        // backup, and bin/backups/c.mbk appears only after Move Backups.
        Stand.minecraft("versions/", "backups/notes.txt", "bin/backups/c.mbk");
        Files.writeString(MC.resolve("backups/a.mbk"), "backup a");
        Files.writeString(MC.resolve("backups/b.mbk"), "backup b");
        BackupManagerFrame frame = openBackups();
        JComboBox<?> list = Stand.find(frame, JComboBox.class, null);
        assertEquals(Set.of("a", "b"), items(list));

        // The first Restore fails because versions/MVC does not exist yet; once it is created, the
        // same selection copies a.mbk's content to versions/MVC/MVC.jar.
        EventQueue.invokeAndWait(() -> list.setSelectedItem("a"));
        Stand.click(frame, "Restore");
        Stand.awaitMessage("Could not restore the backup");
        Files.createDirectories(MC.resolve("versions/MVC"));
        Stand.click(frame, "Restore");
        Stand.awaitMessage("Backup restored!");
        assertEquals("backup a", Files.readString(MC.resolve("versions/MVC/MVC.jar")));

        Stand.click(frame, "Delete");
        Stand.awaitMessage("Backup deleted");
        assertFalse(Files.exists(MC.resolve("backups/a.mbk")));
        Stand.await(() -> items(list).equals(Set.of("b")), 20);

        // The empty invokeAndWait lets queued event-thread updates finish before the button's
        // visibility is read.
        Stand.click(frame, "Move Backups");
        Stand.await(() -> items(list).contains("c"), 20);
        assertTrue(Files.exists(MC.resolve("backups/c.mbk")));
        assertFalse(Files.exists(MC.resolve("bin/backups")));
        EventQueue.invokeAndWait(() -> { });
        assertFalse(Stand.find(frame, javax.swing.JButton.class, "Move Backups").isVisible());
        frame.dispose();
    }

    @Test
    void oldFormatRestoresIntoBinAndAnEmptyListAsksForABackup() throws Exception {
        // With no backups at all, the list is empty and both Restore and Delete ask for a choice
        // instead of acting.
        Stand.minecraft("bin/minecraft.jar");
        BackupManagerFrame frame = openBackups();
        Stand.awaitMessage("No backups where found.");
        Stand.click(frame, "Restore");
        Stand.awaitMessage("Please chose a backup to restore.");
        Stand.click(frame, "Delete");
        Stand.awaitMessage("Please chose a backup to delete.");
        frame.dispose();

        // In the old bin layout the backup is restored over bin/minecraft.jar, and Restore works
        // without an explicit selection when d is the only entry.
        Files.createDirectories(MC.resolve("bin/backups"));
        Files.writeString(MC.resolve("bin/backups/d.mbk"), "backup d");
        BackupManagerFrame old = openBackups();
        Stand.click(old, "Restore");
        Stand.awaitMessage("Backup restored!");
        assertEquals("backup d", Files.readString(MC.resolve("bin/minecraft.jar")));
        old.dispose();
    }

    /**
     * Each entry holds 300000 random bytes, with the generator seeded by the entry count so a
     * given call always builds the same archive.
     */
    static byte[] zip(String... names) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Random random = new Random(names.length);
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : names) {
                byte[] data = new byte[300_000];
                random.nextBytes(data);
                zip.putNextEntry(new ZipEntry(name));
                zip.write(data);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    @Test
    void patchSoundsExtractsAllThreePacksIntoResources() throws Exception {
        // Needs APPDATA to be set. The test empties .minecraft under it and plants stale.txt,
        // which the successful patch must remove.
        Path resources = Paths.get(System.getenv("APPDATA"), ".minecraft/resources");
        Stand.deleteTree(resources.getParent());
        Files.createDirectories(resources);
        Files.writeString(resources.resolve("stale.txt"), "from an earlier patch");
        Stand.serve("uc/0B5MTZq5CKD-rXzRXZmpGMkFIUEE", zip("sound/old/a.ogg", "sound/old/b.ogg"));
        Stand.serve("uc/0B5MTZq5CKD-rN00zSXM5dXZ3Y1U", zip("newsound/c.ogg", "newsound/d.ogg", "newsound/e.ogg"));
        Stand.serve("uc/0B5MTZq5CKD-rLWNfX3R1UF9WODA", zip("music/f.ogg"));
        Stand.minecraft("versions/");
        Launcher launcher = Stand.launch();
        // Moving the second pack away makes the server answer 404 for it, so the first attempt
        // must report a connection failure and never the success text.
        Files.move(Stand.SERVED.resolve("uc/0B5MTZq5CKD-rN00zSXM5dXZ3Y1U"), Stand.SERVED.resolve("uc/away"));
        Stand.click(launcher, "Patch sounds");
        Stand.awaitMessage("Could not connect to the server!");
        // Gives a wrongly shown success message time to be recorded before the check.
        Thread.sleep(1000);
        assertFalse(Stand.messages.stream().anyMatch(m -> m.contains("You should now hear")), "a failed download is no success");
        Files.move(Stand.SERVED.resolve("uc/away"), Stand.SERVED.resolve("uc/0B5MTZq5CKD-rN00zSXM5dXZ3Y1U"));
        Stand.click(launcher, "Patch sounds");
        Stand.awaitMessage("You should now hear the old sound effects");
        for (String entry : new String[] {"sound/old/a.ogg", "sound/old/b.ogg", "newsound/c.ogg", "newsound/d.ogg",
            "newsound/e.ogg", "music/f.ogg"}) {
            assertEquals(300_000, Files.size(resources.resolve(entry)), entry);
        }
        assertFalse(Files.exists(resources.resolve("stale.txt")));
        assertTrue(Stand.log().contains("Sounds has been successfully patched."));
    }

    @Test
    void extractionSkipsEntriesOutsideTheFolder() throws Exception {
        // The archive holds ../evil.txt, which from out would resolve to zipslip/evil.txt, beside
        // out rather than inside it.
        Path dir = Paths.get("zipslip").toAbsolutePath();
        Stand.deleteTree(dir);
        Files.createDirectories(dir.resolve("out"));
        try (FileOutputStream file = new FileOutputStream(dir.resolve("pack.zip").toFile())) {
            file.write(zip("../evil.txt", "inside/ok.txt"));
        }
        // Must extract inside/ok.txt and skip the escaping entry.
        PatchWindow.extractZip(dir.resolve("pack.zip").toString(), dir.resolve("out").toString());
        assertTrue(Files.exists(dir.resolve("out/inside/ok.txt")));
        assertFalse(Files.exists(dir.resolve("evil.txt")));
    }
}

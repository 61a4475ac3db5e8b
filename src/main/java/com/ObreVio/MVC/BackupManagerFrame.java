/*
 * Swing window that lists backup files with the ".mbk" extension from a platform-specific folder,
 * and lets the user restore one over a jar file, delete one, or move old-layout backups into the
 * new folder. The static flag AppSettings.newBackupFormat picks, in the constructor, loaders,
 * restores and deletes, between the old layout (bin/backups and bin/minecraft.jar) and the new one
 * (backups and versions/MVC/MVC.jar). Each action asks the os.name helpers which platform is
 * running, testing Windows, then Mac, then Linux. The constructor, restore and delete exit with
 * status 2 on any other platform. The combo box and move controls are static, so instance methods
 * act on the controls of the most recently built frame.
 */
package com.ObreVio.MVC;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

/**
 * Constructing an instance both builds the controls and fills the combo box; the constructor does
 * not call setVisible, so the caller still has to show the frame.
 */
public final class BackupManagerFrame extends JFrame {

     /**
   * These fields store important path names to allow easy access and to centralize
   * hard coded values.
   */
  /* @see #appDataDir String appDataDir - Windows AppData folder. */
  String appDataDir = System.getenv("APPDATA");
  /* @see #macSupportDir String macSupportDir - Main Mac Minecraft folder. */
  String macSupportDir = System.getProperty("user.home") + "/Library/Application Support/minecraft/";
  /* @see #homeMinecraftDir String homeMinecraftDir - Main Unix path.  */
  String homeMinecraftDir = System.getProperty("user.home") + "/.minecraft/";
    /* Parent component for the confirmation dialog. */
    private Component parentComponent;
    /**
     * Holds backup names with ".mbk" stripped; restore and delete add ".mbk" back to rebuild the
     * file name. Being static, each call to initComponents replaces it with the new frame's combo
     * box.
     */
    private static JComboBox backupList;
    private JButton deleteButton;
    private JLabel instructionLabel;
    /**
     * Static like the combo box; the move button and its label are always hidden together.
     */
    private static JButton moveButton;
    private static JLabel moveLabel;
    private JButton restoreButton;
    /**
     * Read only by deleteWindowsBackup: the default 0 performs a real deletion, while any other
     * value takes the non-deleting path described there.
     */
    public static int flag = 0;

    /** Creates the restore/delete backups frame. */
    public BackupManagerFrame() {
        // initComponents must run first, because it creates the static controls that the
        // visibility checks and loaders below use.
        initComponents();
        setLocationRelativeTo(getRootPane());

        // In the old format there is nothing to convert, so the move row is hidden and the frame
        // shrinks to 480 by 105, leaving only the label, combo and button rows.
        if (!AppSettings.newBackupFormat) { //if old backup format...
            moveButton.setVisible(false);
            moveLabel.setVisible(false);
            setSize(480, 105);
        } else { //...if new backup format
            // In the new format the move row stays only while the old bin/backups folder still
            // exists for this platform. All three paths are built, but only the current platform's
            // is checked.
            File wOldBackDir = new File(appDataDir + "/.minecraft/bin/backups/");
            File mOldBackDir = new File(macSupportDir + "bin/backups/");
            File uOldBackDir = new File(homeMinecraftDir + "bin/backups/");

            if (isWindows()) {
                if (!wOldBackDir.isDirectory()) {
                    moveButton.setVisible(false);
                    moveLabel.setVisible(false);
                    setSize(480, 105);
                }
            } else if (isMac()) {
                if (!mOldBackDir.isDirectory()) {
                    moveButton.setVisible(false);
                    moveLabel.setVisible(false);
                    setSize(480, 105);
                }
            } else if (isLinux()) {
                if (!uOldBackDir.isDirectory()) {
                    moveButton.setVisible(false);
                    moveLabel.setVisible(false);
                    setSize(480, 105);
                }
            } else {
                // Reached for any platform the three tests miss, including Solaris, since "sunos"
                // contains neither "nix" nor "nux".
                JOptionPane.showMessageDialog(null, "This operating system is not yet supported! - How did you even get here");
                System.exit(2);
            }
        }

        // The loader reads only the folder of the current format, so old-format backups waiting to
        // be moved are not listed until moveBackups adds them.
        if (isWindows()) {
            loadWindowsBackups();
        } else if (isMac()) {
            loadMacBackups();
        } else if (isLinux()) {
            loadUnixBackups();
        } else if (isSolaris()) {
            // The Solaris branch and the final else have the same effect: both stop the JVM with
            // status 2.
            JOptionPane.showMessageDialog(null, "This operating system is not yet supported! - How did you even get here");
            System.exit(2);
        } else {
            JOptionPane.showMessageDialog(null, "This operating system is not yet supported! - How did you even get here?!");
            System.exit(2);
        }
        }

    // <editor-fold defaultstate="collapsed" desc=" GENERATED CODE ">                          
    private void initComponents() {//GEN-BEGIN:initComponents

        backupList = new JComboBox<>();
        instructionLabel = new JLabel();
        restoreButton = new JButton();
        deleteButton = new JButton();
        moveLabel = new JLabel();
        moveButton = new JButton();

        // Closing this window ends the whole JVM, not just the frame.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("MVC - Restore/Delete backups");
        setResizable(false);

        // Each listener receives this frame and forwards the event through the matching static
        // dispatch method to the private handler.
        backupList.addActionListener(new BackupSelectedListener(this));

        instructionLabel.setText("Select a backup from the drop down menu below and click on restore.");

        restoreButton.setText("Restore");
        restoreButton.addActionListener(new RestoreClickedListener(this));
        deleteButton.setText("Delete");
        deleteButton.addActionListener(new DeleteClickedListener(this));

        moveLabel.setText("Click move to convert old backups to the new format.");

        moveButton.setText("Move Backups");

        moveButton.addActionListener(new MoveClickedListener(this));

        // Left column holds the instruction label above the combo box, sharing one width; the
        // restore and delete buttons sit to the right of them. The move label and button form a
        // third row, which the constructor may hide.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(backupList, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(instructionLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(restoreButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(deleteButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(moveLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(moveButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(restoreButton)
                    .addComponent(instructionLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(deleteButton)
                    .addComponent(backupList, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(moveLabel)
                    .addComponent(moveButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack sizes the frame to the layout's preferred sizes; the constructor may then force 480
        // by 105 when the move row is hidden.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Selection changes need no work here, because restore and delete read the current selection
     * when their buttons are clicked.
     */
    private void onBackupSelected(ActionEvent evt) {//GEN-FIRST:event_onBackupSelected
    }//GEN-LAST:event_onBackupSelected

    private void onRestoreClicked(ActionEvent evt) {//GEN-FIRST:event_onRestoreClicked
        // Each restore method checks for an empty selection itself and shows a message instead of
        // copying.
        if (isWindows()) {
            restoreWindowsBackup();
        } else if (isMac()) {
            restoreMacBackup();
        } else if (isLinux()) {
            restoreUnixBackup();
        } else if (isSolaris()) {
            JOptionPane.showMessageDialog(null, "This operating system is not yet supported! - How did you even open this program?!");
            System.exit(2);
        } else {
            JOptionPane.showMessageDialog(null, "This operating system is not yet supported! - How did you even open this program?!");
            System.exit(2);
        }
    }//GEN-LAST:event_onRestoreClicked

    private void onDeleteClicked(ActionEvent evt) {//GEN-FIRST:event_onDeleteClicked
        // The delete methods below need a selected backup, as the restore ones do.
        if (BackupManagerFrame.backupList.getSelectedItem() == null) {
            JOptionPane.showMessageDialog(null, "Please chose a backup to delete.");
            return;
        }
        // Any answer other than Yes, including No, Cancel or closing the dialog, leaves the file
        // untouched.
        int choice = JOptionPane.showConfirmDialog(parentComponent, "Are you sure you want to delete this backup?");
        if (choice != JOptionPane.YES_OPTION) {
            return;
        }
        // The delete methods throw IllegalArgumentException when the file is missing, not
        // writable, or a non-empty directory. Nothing here catches it, so it leaves the listener
        // and the combo entry stays.
        if (isWindows()) {
            deleteWindowsBackup();
        } else if (isMac()) {
            deleteMacBackup();
        } else if (isLinux()) {
            deleteUnixBackup();
        } else if (isSolaris()) {
            JOptionPane.showMessageDialog(null, "This operating system is not yet supported! - How did you even open this program?!");
            System.exit(2);
        } else {
            JOptionPane.showMessageDialog(null, "This operating system is not yet supported! - How did you even open this program?!");
            System.exit(2);
        }
    }//GEN-LAST:event_onDeleteClicked

    private void onMoveClicked(ActionEvent evt) {//GEN-FIRST:event_onMoveClicked
        // Unlike the other actions, the move does not look at the backup format.
        moveOldBackups();
    }//GEN-LAST:event_onMoveClicked

    /**
     * Needs a non-null selection, which onDeleteClicked checks before calling; the file is deleted
     * and then its entry is removed from the combo.
     */
    public void deleteWindowsBackup() {
        // This local copy hides the static field for the rest of the method.
        int flag = BackupManagerFrame.flag;
        if (AppSettings.newBackupFormat) { //If new backup format.
            // For a selection "world1" this is appDataDir + "/.minecraft/backups/world1.mbk".
            String curBackup = appDataDir + "/.minecraft/backups/" + BackupManagerFrame.backupList.getSelectedItem().toString() + ".mbk";
            File deleteBackup = new File(curBackup);
            if (flag == 0) {
                if (!deleteBackup.exists()) {
                    throw new IllegalArgumentException("The backup " + curBackup + " doesn't exist");
                }
                if (!deleteBackup.canWrite()) {
                    throw new IllegalArgumentException("Couldn't delete " + curBackup + " file protected.");
                }
                // File.delete removes only empty directories, so a non-empty one is rejected here;
                // an empty directory passes and is deleted.
                if (deleteBackup.isDirectory()) {
                    String[] children = deleteBackup.list();
                    if (children.length > 0) {
                        throw new IllegalArgumentException("Couldn't delete the backup " + curBackup);
                    }
                }
                // delete reports failure by returning false rather than throwing; then no message
                // appears, but the entry is still removed below.
                boolean del = deleteBackup.delete();
                if (del) {
                    JOptionPane.showMessageDialog(null, "Backup deleted");
                }
                // removeItem drops the first equal entry; the combo model then selects a
                // neighbouring entry, or none when the list becomes empty.
                BackupManagerFrame.backupList.removeItem(BackupManagerFrame.backupList.getSelectedItem());
                // Returning here keeps the new-format deletion from also running the old-format
                // block below.
                return;
            }
            // With a non-zero flag, the new-format branch only increments Launcher.counter and
            // falls through to the old-format block, which builds the bin/backups path.
            Launcher.counter++;
        }
        String curBackup = appDataDir + "/.minecraft/bin/backups/" + BackupManagerFrame.backupList.getSelectedItem().toString() + ".mbk";
        File deleteBackup = new File(curBackup);
        boolean del;
        // Only flag 0 deletes. Otherwise del just records whether the bin/backups file exists, so
        // "Backup deleted" appears exactly when that file is present, and the entry is removed
        // either way.
        if (flag == 0) {
            if (!deleteBackup.exists()) {
                throw new IllegalArgumentException("The backup " + curBackup + " doesn't exist");
            }
            if (!deleteBackup.canWrite()) {
                throw new IllegalArgumentException("Couldn't delete " + curBackup + " file protected.");
            }
            if (deleteBackup.isDirectory()) {
                String[] children = deleteBackup.list();
                if (children.length > 0) {
                    throw new IllegalArgumentException("Couldn't delete the backup " + curBackup);
                }
            }
            del = deleteBackup.delete();
        } else {
            del = deleteBackup.exists();
        }
        if (del) {
            JOptionPane.showMessageDialog(null, "Backup deleted");
        }
        BackupManagerFrame.backupList.removeItem(BackupManagerFrame.backupList.getSelectedItem());
    }

    /**
     * Same checks and steps as the Windows version but with no flag handling; the format alone
     * chooses backups or bin/backups under macSupportDir.
     */
    public void deleteMacBackup() {
        if (AppSettings.newBackupFormat) { //If new backup format.
            String curBackup = macSupportDir + "/backups/" + BackupManagerFrame.backupList.getSelectedItem().toString() + ".mbk";
            File deleteBackup = new File(curBackup);
            if (!deleteBackup.exists()) {
                throw new IllegalArgumentException("The backup " + curBackup + " doesn't exist");
            }
            if (!deleteBackup.canWrite()) {
                throw new IllegalArgumentException("Couldn't delete " + curBackup + " file protected.");
            }
            if (deleteBackup.isDirectory()) {
                String[] children = deleteBackup.list();
                if (children.length > 0) {
                    throw new IllegalArgumentException("Couldn't delete the backup " + curBackup);
                }
            }
            boolean del = deleteBackup.delete();
            if (del) {
                JOptionPane.showMessageDialog(null, "Backup deleted");
            }
            BackupManagerFrame.backupList.removeItem(BackupManagerFrame.backupList.getSelectedItem());
        } else {
            String curBackup = macSupportDir + "/bin/backups/" + BackupManagerFrame.backupList.getSelectedItem().toString() + ".mbk";
            File deleteBackup = new File(curBackup);
            if (!deleteBackup.exists()) {
                throw new IllegalArgumentException("The backup " + curBackup + " doesn't exist");
            }
            if (!deleteBackup.canWrite()) {
                throw new IllegalArgumentException("Couldn't delete " + curBackup + " file protected.");
            }
            if (deleteBackup.isDirectory()) {
                String[] children = deleteBackup.list();
                if (children.length > 0) {
                    throw new IllegalArgumentException("Couldn't delete the backup " + curBackup);
                }
            }
            boolean del = deleteBackup.delete();
            if (del) {
                JOptionPane.showMessageDialog(null, "Backup deleted");
            }
            BackupManagerFrame.backupList.removeItem(BackupManagerFrame.backupList.getSelectedItem());
        }
    }

    /**
     * Same checks and steps as the Mac version, using homeMinecraftDir as the base folder.
     */
    public void deleteUnixBackup() {
        if (AppSettings.newBackupFormat) { //If new backup format.
            String curBackup = homeMinecraftDir + "backups/" + BackupManagerFrame.backupList.getSelectedItem().toString() + ".mbk";
            File deleteBackup = new File(curBackup);
            if (!deleteBackup.exists()) {
                throw new IllegalArgumentException("The backup " + curBackup + " doesn't exist");
            }
            if (!deleteBackup.canWrite()) {
                throw new IllegalArgumentException("Couldn't delete " + curBackup + " file protected.");
            }
            if (deleteBackup.isDirectory()) {
                String[] children = deleteBackup.list();
                if (children.length > 0) {
                    throw new IllegalArgumentException("Couldn't delete the backup " + curBackup);
                }
            }
            boolean del = deleteBackup.delete();
            if (del) {
                JOptionPane.showMessageDialog(null, "Backup deleted");
            }
            BackupManagerFrame.backupList.removeItem(BackupManagerFrame.backupList.getSelectedItem());
        } else {
            String curBackup = homeMinecraftDir + "bin/backups/" + BackupManagerFrame.backupList.getSelectedItem().toString() + ".mbk";
            File deleteBackup = new File(curBackup);
            if (!deleteBackup.exists()) {
                throw new IllegalArgumentException("The backup " + curBackup + " doesn't exist");
            }
            if (!deleteBackup.canWrite()) {
                throw new IllegalArgumentException("Couldn't delete " + curBackup + " file protected.");
            }
            if (deleteBackup.isDirectory()) {
                String[] children = deleteBackup.list();
                if (children.length > 0) {
                    throw new IllegalArgumentException("Couldn't delete the backup " + curBackup);
                }
            }
            boolean del = deleteBackup.delete();
            if (del) {
                JOptionPane.showMessageDialog(null, "Backup deleted");
            }
            BackupManagerFrame.backupList.removeItem(BackupManagerFrame.backupList.getSelectedItem());
        }
    }

    /**
     * Copies the selected backup byte for byte over the jar of the current format. Any
     * IOException, such as a missing backup or a missing target folder, is shown in a dialog
     * instead of being thrown.
     */
    public void restoreWindowsBackup() {
        if (AppSettings.newBackupFormat) { //If new backup format.
            InputStream in = null;
            OutputStream out = null;
            try {
                // Checked inside the try so the method returns before any file is opened.
                if (BackupManagerFrame.backupList.getSelectedItem() == null) {
                    JOptionPane.showMessageDialog(null, "Please chose a backup to restore.");
                    return;
                }
                File curBackup = new File(appDataDir + "/.minecraft/backups/" + BackupManagerFrame.backupList.getSelectedItem().toString() + ".mbk");
                File minecraftJar = new File(appDataDir + "/.minecraft/versions/MVC/MVC.jar");
                in = new FileInputStream(curBackup);
                // FileOutputStream creates or truncates the target, but its parent folder must
                // already exist, otherwise it throws FileNotFoundException.
                out = new FileOutputStream(minecraftJar);
                byte[] buffer = new byte[1024];
                int len;
                // For a 2500-byte backup, read returns 1024, 1024, then 452, and then -1, which
                // ends the loop.
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                // Both streams are closed before the success message, so the jar is fully written
                // when the user sees it.
                in.close();
                out.close();
                JOptionPane.showMessageDialog(null, "Backup restored!");
            } catch (IOException e) {
                JOptionPane.showMessageDialog(null, "Could not restore the backup: " + e.getMessage());
            }
        } else {
            InputStream in = null;
            OutputStream out = null;
            try {
                if (BackupManagerFrame.backupList.getSelectedItem() == null) {
                    JOptionPane.showMessageDialog(null, "Please chose a backup to restore.");
                    return;
                }
                File curBackup = new File(appDataDir + "/.minecraft/bin/backups/" + BackupManagerFrame.backupList.getSelectedItem().toString() + ".mbk");
                // Old-format restores overwrite bin/minecraft.jar rather than the versions/MVC
                // jar.
                File minecraftJar = new File(appDataDir + "/.minecraft/bin/minecraft.jar");
                in = new FileInputStream(curBackup);
                out = new FileOutputStream(minecraftJar);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                in.close();
                out.close();
                JOptionPane.showMessageDialog(null, "Backup restored!");
            } catch (IOException e) {
                JOptionPane.showMessageDialog(null, "Could not restore the backup: " + e.getMessage());
            }
        }
    }

    /**
     * Same copy as the Windows version, with paths under macSupportDir.
     */
    public void restoreMacBackup() {
        if (AppSettings.newBackupFormat) { //If new backup format.
            InputStream in = null;
            OutputStream out = null;
            try {
                if (BackupManagerFrame.backupList.getSelectedItem() == null) {
                    JOptionPane.showMessageDialog(null, "Please chose a backup to restore.");
                    return;
                }
                // The two-argument File constructor joins the child onto the parent even though
                // the child starts with a slash.
                File curBackup = new File(macSupportDir, "/backups/" + BackupManagerFrame.backupList.getSelectedItem().toString() + ".mbk");
                File minecraftJar = new File(macSupportDir + "/versions/MVC/MVC.jar");
                in = new FileInputStream(curBackup);
                out = new FileOutputStream(minecraftJar);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                in.close();
                out.close();
                JOptionPane.showMessageDialog(null, "Backup restored!");
            } catch (IOException e) {
                JOptionPane.showMessageDialog(null, "Could not restore the backup: " + e.getMessage());
            }
        } else {
            InputStream in = null;
            OutputStream out = null;
            try {
                if (BackupManagerFrame.backupList.getSelectedItem() == null) {
                    JOptionPane.showMessageDialog(null, "Please chose a backup to restore.");
                    return;
                }
                File curBackup = new File(macSupportDir, "/bin/backups/" + BackupManagerFrame.backupList.getSelectedItem().toString() + ".mbk");
                File minecraftJar = new File(macSupportDir + "/bin/minecraft.jar");
                in = new FileInputStream(curBackup);
                out = new FileOutputStream(minecraftJar);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                in.close();
                out.close();
                JOptionPane.showMessageDialog(null, "Backup restored!");
            } catch (IOException e) {
                JOptionPane.showMessageDialog(null, "Could not restore the backup: " + e.getMessage());
            }
        }
    }

    /**
     * Same copy as the Mac version, with paths under homeMinecraftDir.
     */
    public void restoreUnixBackup() {
        if (AppSettings.newBackupFormat) { //If new backup format.
            InputStream in = null;
            OutputStream out = null;
            try {
                if (BackupManagerFrame.backupList.getSelectedItem() == null) {
                    JOptionPane.showMessageDialog(null, "Please chose a backup to restore.");
                    return;
                }
                File curBackup = new File(homeMinecraftDir, "backups/" + BackupManagerFrame.backupList.getSelectedItem().toString() + ".mbk");
                File minecraftJar = new File(homeMinecraftDir + "versions/MVC/MVC.jar");
                in = new FileInputStream(curBackup);
                out = new FileOutputStream(minecraftJar);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                in.close();
                out.close();
                JOptionPane.showMessageDialog(null, "Backup restored!");
            } catch (IOException e) {
                JOptionPane.showMessageDialog(null, "Could not restore the backup: " + e.getMessage());
            }
        } else {
            InputStream in = null;
            OutputStream out = null;
            try {
                if (BackupManagerFrame.backupList.getSelectedItem() == null) {
                    JOptionPane.showMessageDialog(null, "Please chose a backup to restore.");
                    return;
                }
                File curBackup = new File(homeMinecraftDir, "bin/backups/" + BackupManagerFrame.backupList.getSelectedItem().toString() + ".mbk");
                File minecraftJar = new File(homeMinecraftDir + "bin/minecraft.jar");
                in = new FileInputStream(curBackup);
                out = new FileOutputStream(minecraftJar);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                in.close();
                out.close();
                JOptionPane.showMessageDialog(null, "Backup restored!");
            } catch (IOException e) {
                JOptionPane.showMessageDialog(null, "Could not restore the backup: " + e.getMessage());
            }
        }
    }

    /**
     * Appends names without clearing the combo, so calling it twice lists every backup twice.
     */
    public void loadWindowsBackups() {
        if (AppSettings.newBackupFormat) { //If new backup format.
            // list returns null when the folder is missing or cannot be read, which triggers the
            // message; an empty folder gives an empty array, adds nothing and shows no message.
            String[] mbk = new File(appDataDir, ".minecraft/backups/").list(new WindowsBackupFilter(this));
            if (mbk == null) {
                JOptionPane.showMessageDialog(null, "No backups where found. You can't restore a backup if there isn't any.");
                return;
            }
            for (int i = 0; i < mbk.length; i++) {
                String jar = mbk[i];
                // replace strips every occurrence, so "world1.mbk" becomes "world1", and
                // "a.mbk.mbk" becomes "a".
                BackupManagerFrame.backupList.addItem(jar.replace(".mbk", ""));
            }
        } else {
            // Old-format backups are read from bin/backups with their own filter.
            String[] mbk = new File(appDataDir, ".minecraft/bin/backups/").list(new WindowsOldBackupFilter(this));
            if (mbk == null) {
                JOptionPane.showMessageDialog(null, "No backups where found. You can't restore a backup if there isn't any.");
                return;
            }
            for (int i = 0; i < mbk.length; i++) {
                String jar = mbk[i];
                BackupManagerFrame.backupList.addItem(jar.replace(".mbk", ""));
            }
        }
    }

    /**
     * Same listing as the Windows loader, using folders under macSupportDir.
     */
    public void loadMacBackups() {
        if (AppSettings.newBackupFormat) { //If new backup format.
            String[] mbk = new File(macSupportDir, "/backups/").list(new MacBackupFilter(this));
            if (mbk == null) {
                JOptionPane.showMessageDialog(null, "No backups where found. You can't restore a backup if there isn't any.");
                return;
            }
            for (int i = 0; i < mbk.length; i++) {
                String jar = mbk[i];
                BackupManagerFrame.backupList.addItem(jar.replace(".mbk", ""));
            }
        } else {
            String[] mbk = new File(macSupportDir, "/bin/backups/").list(new MacOldBackupFilter(this));
            if (mbk == null) {
                JOptionPane.showMessageDialog(null, "No backups where found. You can't restore a backup if there isn't any.");
                return;
            }
            for (int i = 0; i < mbk.length; i++) {
                String jar = mbk[i];
                BackupManagerFrame.backupList.addItem(jar.replace(".mbk", ""));
            }
        }
    }

    /**
     * Same listing as the Windows loader, using folders under homeMinecraftDir.
     */
    public void loadUnixBackups() {
        if (AppSettings.newBackupFormat) { //If new backup format.
            String[] mbk = new File(homeMinecraftDir, "backups/").list(new UnixBackupFilter(this));
            if (mbk == null) {
                JOptionPane.showMessageDialog(null, "No backups where found. You can't restore a backup if there isn't any.");
                return;
            }
            for (int i = 0; i < mbk.length; i++) {
                String jar = mbk[i];
                BackupManagerFrame.backupList.addItem(jar.replace(".mbk", ""));
            }
        } else {
            String[] mbk = new File(homeMinecraftDir, "bin/backups/").list(new UnixOldBackupFilter(this));
            if (mbk == null) {
                JOptionPane.showMessageDialog(null, "No backups where found. You can't restore a backup if there isn't any.");
                return;
            }
            for (int i = 0; i < mbk.length; i++) {
                String jar = mbk[i];
                BackupManagerFrame.backupList.addItem(jar.replace(".mbk", ""));
            }
        }
    }

    public void moveOldBackups() {
        // All six candidate folders are built, but only the pair for this platform is passed on.
        // On any other platform a message is shown and nothing moves.
        File windows32BinBack = new File(appDataDir + "/.minecraft/bin/backups");
        File windows32MinBack = new File(appDataDir + "/.minecraft/backups");
        File macBinBackups = new File(macSupportDir + "bin/backups/");
        File macMinBackups = new File(macSupportDir + "backups/");
        File unixBinBackups = new File(homeMinecraftDir + "bin/backups/");
        File unixMinBackups = new File(homeMinecraftDir + "backups/");
        if (isWindows()) {
            moveBackups(windows32BinBack, windows32MinBack);
        } else if (isMac()) {
            moveBackups(macBinBackups, macMinBackups);
        } else if (isLinux()) {
            moveBackups(unixBinBackups, unixMinBackups);
        } else {
            JOptionPane.showMessageDialog(null, "Couldn't convert and move backups.");
        }
    }

    /**
     * Moves every entry of oldDir into newDir, lists each one in the combo box, then tries to
     * remove oldDir.
     */
    public void moveBackups(File oldDir, File newDir) {
        System.out.println("__________");
        System.out.println("Searching for backups in:");
        System.out.println("\t" + oldDir);
        System.out.println("Listing backups...");
        // oldDir must be an existing directory, because listFiles returns null otherwise and the
        // loop reads its length. The constructor shows the move button only when that folder
        // exists.
        File[] backups = oldDir.listFiles();
        // mkdir returns false when newDir already exists, which is expected once new-format
        // backups are present; the move goes on either way.
        boolean success = newDir.mkdir();
        if (success) {
            System.out.println("Old backup directory deleted.");
        } else {
            System.out.println("Failed to delete old backup directory.");
        }
        System.out.println("Converting and moving backups to:");
        System.out.println("\t" + newDir);
        // Every entry is processed, subfolders included, since listFiles is called without a
        // filter.
        for (int i = 0; i < backups.length; i++) {
            System.out.println("Converting: " + backups[i].getName().replace(".mbk", ""));
            // The name is listed before the rename and regardless of its result, so a backup that
            // fails to move still appears in the combo.
            BackupManagerFrame.backupList.addItem(backups[i].getName().replace(".mbk", ""));
            // With oldDir "/home/u/.minecraft/bin/backups/" and entry "a.mbk", File.toString drops
            // the trailing slash, giving "/home/u/.minecraft/bin/backups/a.mbk".
            String from = oldDir + File.separator + backups[i].getName();
            String to = newDir + File.separator + backups[i].getName();
            File cur = new File(from);
            // The boolean from renameTo is not checked; on failure the file stays in oldDir.
            cur.renameTo(new File(to));

        }
        // Deleting a directory succeeds only when it is empty, that is, when every rename worked.
        boolean dirdel = oldDir.delete();
        if (dirdel) {
            System.out.println("Old backup directory deleted.");
        } else {
            System.out.println("Failed to delete old backup directory.");
        }
        // The move row is hidden whatever the renames and delete returned.
        moveButton.setVisible(false);
        moveLabel.setVisible(false);
        setSize(480, 105);
        System.out.println("__________");
    }

    public static boolean isWindows() {
        // "Windows 10" lowercases to "windows 10", which contains "win". This test runs first in
        // every platform chain.
        String OS = System.getProperty("os.name").toLowerCase();
        return (OS.indexOf("win") >= 0);

    }

    public static boolean isMac() {
        // "Mac OS X" lowercases to "mac os x", which contains "mac".
        String OS = System.getProperty("os.name").toLowerCase();
        return (OS.indexOf("mac") >= 0);

    }

    public static boolean isLinux() {
        String OS = System.getProperty("os.name").toLowerCase();
        // "Linux" lowercases to "linux", which contains "nux"; "nix" matches names such as "unix".
        return (OS.indexOf("nix") >= 0 || OS.indexOf("nux") >= 0);

    }

    public static boolean isSolaris() {
        String OS = System.getProperty("os.name").toLowerCase();
        // "SunOS" lowercases to "sunos". The other three tests do not match it, so only this test
        // catches it.
        return (OS.indexOf("sunos") >= 0);

    }

    /* Entry points used by the listener classes to reach the private handlers. */
    static void dispatchBackupSelected(BackupManagerFrame frame, ActionEvent evt) {
        frame.onBackupSelected(evt);
    }

    static void dispatchRestoreClicked(BackupManagerFrame frame, ActionEvent evt) {
        // Listeners run on the Swing event thread, so the restore copy and its dialogs block the
        // window until they finish.
        frame.onRestoreClicked(evt);
    }

    static void dispatchDeleteClicked(BackupManagerFrame frame, ActionEvent evt) {
        frame.onDeleteClicked(evt);
    }

    static void dispatchMoveClicked(BackupManagerFrame frame, ActionEvent evt) {
        frame.onMoveClicked(evt);
    }
}

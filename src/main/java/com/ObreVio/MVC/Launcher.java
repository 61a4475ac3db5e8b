/*
 * Builds the main window, runs the start-up checks in a fixed order and copies the directory flags
 * they leave in AppSettings into the patch and backup settings before deciding whether Play is
 * enabled. Each button and each Tools menu item gets a small listener object that calls a static
 * handle method here, which forwards to a private handler, and every menu item reuses the handler
 * of its matching button. Change builds a download URI from the selected label and patches on a
 * SwingWorker thread, choosing the routine by operating system. Play clears a missing-files flag,
 * lets OsLauncher run, and then starts a separate Java process from the jar recorded through
 * setGameJar. The version list, progress bar, status label and two buttons are static, so helper
 * classes can reach them without a frame reference.
 */
package com.ObreVio.MVC;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingWorker;

import com.ObreVio.MVC.packets.MinecraftJarFilter;
import com.ObreVio.MVC.packets.MinecraftPatcher;
import com.ObreVio.MVC.packets.OsLauncher;
import com.ObreVio.MVC.packets.StartupChecks;
import com.ObreVio.MVC.packets.UpdateDownloader;
import com.ObreVio.MVC.packets.UpdateHandler;
import com.ObreVio.MVC.packets.VersionUpdater;
import com.ObreVio.MVC.servers.ServerLauncher;

/**
 * The main window: the version list, Change, Download Server and Play, and the controls that open
 * the backups and sound patch windows, check for updates and choose a custom jar or folder.
 */
public class Launcher extends JFrame {

    /** Every version the program knows, oldest first, after the placeholder. */
    static final String[] VERSIONS = {
            "Select a Version", "InDev", "InfDev", "Alpha 1.0.4", "Alpha 1.0.5_01", "Alpha 1.0.11",
            "Alpha 1.0.14", "Alpha 1.0.15", "Alpha 1.0.16", "Alpha 1.0.17_02", "Alpha 1.0.17_04",
            "Alpha 1.1.0", "Alpha 1.1.2", "Alpha 1.1.2_01", "Alpha 1.2.0", "Alpha 1.2.0_01",
            "Alpha 1.2.0_02", "Alpha 1.2.1", "Alpha 1.2.1_01", "Alpha 1.2.2A", "Alpha 1.2.2B",
            "Alpha 1.2.3", "Alpha 1.2.3_01", "Alpha 1.2.3_02", "Alpha 1.2.3_04", "Alpha 1.2.4_01",
            "Alpha 1.2.5", "Alpha 1.2.6", "Beta 1.0", "Beta 1.0_01", "Beta 1.0.2", "Beta 1.1_01",
            "Beta 1.1_02", "Beta 1.2", "Beta 1.2_01", "Beta 1.2_02", "Beta 1.3A", "Beta 1.3B",
            "Beta 1.3_01", "Minecraft Demo", "Beta 1.4", "Beta 1.4_01", "Beta 1.5", "Beta 1.5_01",
            "Beta 1.6", "Beta 1.6.1", "Beta 1.6.2", "Beta 1.6.3", "Beta 1.6.4", "Beta 1.6.5",
            "Beta 1.6.6", "Beta 1.7", "Beta 1.7_01", "Beta 1.7.2", "Beta 1.7.3",
            "Beta 1.8_PreRelease1", "Beta 1.8_PreRelease2", "Beta 1.8", "Beta 1.8.1",
            "Beta 1.9_PreRelease1", "Beta 1.9_PreRelease2", "Beta 1.9_PreRelease3",
            "Beta 1.9_PreRelease4", "Beta 1.9_PreRelease5", "Beta 1.9_PreRelease6",
            "Minecraft RC1", "Minecraft RC2", "Minecraft 1.0 (Full)", "11w47a (1.0.1)",
            "11w48a (1.0.1)", "11w49a", "11w50a", "12w01a", "Minecraft 1.1", "12w03a", "12w04a",
            "12w05a", "12w05b", "12w06a", "12w07a", "12w07b", "12w08a", "1.2 Preview",
            "Minecraft 1.2", "Minecraft 1.2.1", "Minecraft 1.2.2", "Minecraft 1.2.3",
            "Minecraft 1.2.4", "1.2.5 Prerelease", "Minecraft 1.2.5 Prerelease", "Minecraft 1.2.5",
            "12w15a", "12w16a", "12w17a", "12w18a", "12w19a", "12w21a", "12w21b", "12w22a",
            "12w23a", "12w23b", "12w24a", "12w25a", "12w26a", "12w27a", "12w30a", "12w30b",
            "12w30c", "12w30d", "12w30e", "1.3 Prerelease", "Minecraft 1.3", "Minecraft 1.3.1",
            "12w32a", "1.3.2 Prerelease", "Minecraft 1.3.2", "12w34a", "12w34b", "12w36a",
            "12w37a", "12w38a", "12w38b", "12w39a", "12w40a", "12w40b", "12w41a", "12w41b",
            "12w42a", "12w42b", "1.4 Prerelease", "1.4.1 Prerelease", "1.4.2 Prerelease",
            "Minecraft 1.4.2", "1.4.3 Prerelease", "1.4.4 Prerelease", "Minecraft 1.4.4",
            "1.4.5 Prerelease", "Minecraft 1.4.5", "12w49a", "12w50a", "12w50b",
            "1.4.6 Prerelease", "Minecraft 1.4.6", "1.4.7 Prerelease", "13w01a", "13w01b",
            "Minecraft 1.4.7", "13w02a", "13w02b", "13w03a", "13w04a", "13w05a", "13w05b",
            "13w06a", "13w07a", "13w09a", "13w09b", "13w09c", "13w10a", "13w10b", "1.5 Prerelease",
            "Minecraft 1.5", "13w11a", "13w12_", "1.5.1 Prerelease", "Minecraft 1.5.1",
            "Minecraft 2.0 - Blue", "Minecraft 2.0 - Red", "Minecraft 2.0 - Purple", "13w16a",
            "13w16b", "1.5.2 Prerelease", "13w17a", "Minecraft 1.5.2", "13w18a", "13w18b",
            "13w18c", "13w19a", "13w21a", "13w21b", "13w22a", "13w23a", "13w23b", "13w24a",
            "13w24b", "13w25a", "13w25b", "13w25c", "13w26a", "1.6 Prerelease", "Minecraft 1.6.1",
            "1.6.2 Prerelease", "Minecraft 1.6.2"
    };

    /** This program's version, the same as the pom's. */
    public String localVersion = "1.0";
    /**
     * Created during field initialization, before the constructor body and initComponents run, so
     * at that moment every component field of this frame is still null.
     */
    public UpdateDownloader updateDownloader = new UpdateDownloader(this);
    public UpdateHandler updateHandler = new UpdateHandler();
    public int updateState;
    public static int counter;
    public static int soundsLoaded;

    /** The Minecraft folders, each with a trailing separator; set by the start-up checks. */
    public static String windowsDir;
    public static String macDir;
    public static String linuxDir;

    /** The jar that Play starts. */
    private String gameJar;
    /** Set by repairFiles when a game file is missing, so Play does not start the game. */
    private boolean filesMissing;

    /**
     * Static, so these always refer to the components of the most recently built Launcher;
     * showStatus and downloadFile write through these fields and not through a frame reference.
     */
    public static JComboBox<String> versionComboBox;
    public static JProgressBar progressBar;
    public static JButton downloadButton;
    public static JButton updateButton;
    public static JLabel statusLabel;
    public JTextField versionField;
    public JButton changeButton;
    /**
     * Enabled at the end of the constructor only when bin/ exists and the play lock is off.
     */
    public JButton playButton;
    private JButton backupsButton;
    private JButton soundsButton;
    private JButton jarButton;
    private JButton folderButton;
    private JMenuItem updateItem;
    private JMenuItem backupsItem;
    private JMenuItem soundsItem;
    private JMenuItem jarItem;
    private JMenuItem folderItem;

    /** Builds the window, then runs the start-up checks and hands their flags on. */
    public Launcher() {
        // Must run first: the setEnabled call at the end uses playButton, which is created here,
        // and the checks below are given this frame with its components already built.
        initComponents();
        setLocationRelativeTo(getRootPane());

        StartupChecks checks = new StartupChecks(this);
        // globalMessageFound and globalMessage are read right after this call, so this check has
        // to have filled them in by the time it returns.
        checks.checkGlobalMessage();
        if (AppSettings.globalMessageFound) {
            // showMessageDialog is modal, so the remaining checks wait until the user closes this
            // dialog.
            showMessage(AppSettings.globalMessage);
        }
        checks.selectServer();
        checks.checkForUpdates();
        checks.resolveMinecraftPath();
        checks.checkMinecraftFiles();

        // A versions folder means the newer launcher: patch into versions/MVC, backups in backups/.
        AppSettings.versionFolderCheck = AppSettings.hasVersionsDir;
        // Both flags receive the same value here, so they differ only if other code changes one of
        // them later.
        AppSettings.newBackupFormat = AppSettings.hasVersionsDir;
        // Play runs the bin/ game files.
        AppSettings.playButtonEnabled = AppSettings.hasBinDir;
        // Play needs bin/ to have been found and the lock to be off; for example, bin/ present but
        // playButtonLocked true gives a disabled button.
        playButton.setEnabled(AppSettings.playButtonEnabled && !AppSettings.playButtonLocked);
    }

    public static void main(String[] args) {
        // Hands LauncherRunnable to the event dispatch thread, so whatever it does runs there and
        // not on the main thread.
        EventQueue.invokeLater(new LauncherRunnable());
    }

    private void initComponents() {

        // Filled from VERSIONS, so index 0 is the placeholder label "Select a Version".
        versionComboBox = new JComboBox<>(VERSIONS);
        versionField = new JTextField();
        changeButton = new JButton();
        downloadButton = new JButton();
        playButton = new JButton();
        updateButton = new JButton();
        backupsButton = new JButton();
        soundsButton = new JButton();
        jarButton = new JButton();
        folderButton = new JButton();
        progressBar = new JProgressBar();
        statusLabel = new JLabel();
        JMenuBar menuBar = new JMenuBar();
        JMenu toolsMenu = new JMenu("Tools");
        updateItem = new JMenuItem("Check for updates");
        backupsItem = new JMenuItem("Restore/Delete backups");
        soundsItem = new JMenuItem("Patch sounds");
        jarItem = new JMenuItem("Choose minecraft.jar");
        folderItem = new JMenuItem("Choose Minecraft folder");

        // Closing this window ends the whole program, including any backups or patch windows still
        // open.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("MVC - Minecraft Version Changer");
        setResizable(false);

        versionComboBox.addActionListener(new VersionSelectedListener(this));
        // The user cannot type here; only code can change the text.
        versionField.setEditable(false);
        versionField.addActionListener(new VersionFieldListener(this));
        changeButton.setText("Change");
        // Change and Download Server start disabled, and nothing in this class turns them back on.
        changeButton.setEnabled(false);
        changeButton.addActionListener(new ChangeClickedListener(this));
        downloadButton.setText("Download Server");
        downloadButton.setEnabled(false);
        downloadButton.addActionListener(new DownloadClickedListener(this));
        playButton.setText("Play");
        playButton.addActionListener(new PlayClickedListener(this));
        updateButton.setText("Check for updates");
        updateButton.addActionListener(new UpdateClickedListener(this));
        backupsButton.setText("Backups");
        backupsButton.addActionListener(new BackupsClickedListener(this));
        soundsButton.setText("Patch sounds");
        soundsButton.addActionListener(new SoundsClickedListener(this));
        jarButton.setText("Minecraft jar..");
        jarButton.addActionListener(new JarClickedListener(this));
        folderButton.setText("Minecraft folder..");
        folderButton.addActionListener(new FolderClickedListener(this));
        // Paints the percentage text on the bar; downloadFile feeds it values within the default 0
        // to 100 range.
        progressBar.setStringPainted(true);
        statusLabel.setText("Select a version.");

        // Menu items use their own listener classes but end in the same handlers as the buttons;
        // for example, backupsItem and backupsButton both open a new backups window.
        updateItem.addActionListener(new UpdateItemListener(this));
        backupsItem.addActionListener(new BackupsItemListener(this));
        soundsItem.addActionListener(new SoundsItemListener(this));
        jarItem.addActionListener(new JarItemListener(this));
        folderItem.addActionListener(new FolderItemListener(this));
        toolsMenu.add(updateItem);
        toolsMenu.add(backupsItem);
        toolsMenu.add(soundsItem);
        toolsMenu.add(jarItem);
        toolsMenu.add(folderItem);
        menuBar.add(toolsMenu);
        setJMenuBar(menuBar);

        // Two columns: the left one holds the combo box, text field, progress bar, status label
        // and two pairs of buttons, and the right one stacks Change, Download Server, Play and the
        // update button, each stretched to the column's width.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(versionComboBox, 0, 300, Short.MAX_VALUE)
                .addComponent(versionField)
                .addComponent(progressBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(statusLabel)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(backupsButton)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(soundsButton))
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jarButton)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(folderButton)))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(changeButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(downloadButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(playButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(updateButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addContainerGap()
        );
        // Rows share a baseline: combo box with Change, text field with Download Server, Backups
        // and Patch sounds with Play, jar and folder with the update button; the progress bar and
        // status label sit below them.
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(versionComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(changeButton))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(versionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(downloadButton))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(backupsButton)
                .addComponent(soundsButton)
                .addComponent(playButton))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jarButton)
                .addComponent(folderButton)
                .addComponent(updateButton))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(statusLabel)
            .addContainerGap()
        );

        // Sizes the frame to the layout's preferred sizes; because the frame is not resizable,
        // this size stays.
        pack();
    }

    private void onVersionSelected(ActionEvent evt) {
        // JComboBox also fires this when code calls setSelectedItem, not only when the user picks
        // an entry.
        new VersionUpdater(this).applyVersionSelection();
    }

    /** Pressing Enter in the version field does nothing by itself. */
    private void onVersionFieldAction(ActionEvent evt) {
    }

    /** Patches the chosen version off the event thread, with the jar the server holds for its label. */
    private void onChangeClicked(ActionEvent evt) {
        // Created on the event thread and used only inside the worker, which captures it as a
        // final local.
        final MinecraftPatcher patcher = new MinecraftPatcher(this);
        final String patchURL;
        try {
            // The multi-argument URI constructor percent-encodes characters that are not legal in
            // a path, so "Alpha 1.0.4" becomes /versions/Alpha%201.0.4.jar, and toASCIIString also
            // escapes any non-ASCII characters.
            patchURL = new URI("http", "mvc.brightforge.example", "/versions/" + versionComboBox.getSelectedItem() + ".jar", null).toASCIIString();
        } catch (URISyntaxException e) {
            // A label that still cannot form a URI ends the click here, before any thread starts.
            logError("Oops! Something went wrong!   -   Please contact BrightForge.");
            return;
        }
        // The patch runs off the event dispatch thread so the window keeps repainting while it
        // runs; the worker returns no value and nothing waits for it.
        new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() {
                // The first operating-system test that matches wins; a system that none of the
                // three recognizes gets a message and no patch.
                if (BackupManagerFrame.isWindows()) {
                    patcher.patchWindows(patchURL);
                } else if (BackupManagerFrame.isMac()) {
                    patcher.patchMac(patchURL);
                } else if (BackupManagerFrame.isLinux()) {
                    patcher.patchUnix(patchURL);
                } else {
                    showError("This operating system is not yet supported!");
                }
                return null;
            }
        }.execute();
    }

    private void onDownloadClicked(ActionEvent evt) {
        // Runs on the event dispatch thread, so this handler does not return until downloadServer
        // does.
        new ServerLauncher(this).downloadServer();
    }

    /** Checks the game files, then starts the game jar with the bin/ jars and natives. */
    private void onPlayClicked(ActionEvent evt) {
        // Cleared first so that a missing file reported on an earlier click does not block this
        // one; only repairFiles sets it back to true.
        filesMissing = false;
        // The flag is read straight after this call, so a repairFiles call counts only if it
        // happens before launch() returns.
        new OsLauncher(this).launch();
        if (filesMissing) {
            return;
        }
        // gameJar has to hold a path by now, and setGameJar is the only code here that assigns it;
        // for example, .../bin/minecraft.jar gives bin = .../bin.
        File bin = new File(gameJar).getParentFile();
        // Entries are joined with the platform separator, ';' on Windows and ':' elsewhere, giving
        // for example bin/minecraft.jar:bin/jinput.jar:bin/lwjgl.jar:bin/lwjgl_util.jar.
        String classPath = String.join(File.pathSeparator, gameJar, new File(bin, "jinput.jar").getPath(),
                new File(bin, "lwjgl.jar").getPath(), new File(bin, "lwjgl_util.jar").getPath());
        // Uses the same Java runtime that is running this program, not whichever java is first on
        // the PATH.
        String javaBin = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The natives folder goes on java.library.path so the native libraries can load, and the
        // game's client class is named directly as the main class.
        ProcessBuilder builder = new ProcessBuilder(javaBin, "-Djava.library.path=" + new File(bin, "natives").getPath(),
                "-cp", classPath, "net.minecraft.client.Minecraft");
        try {
            // The working directory is the folder above bin/, inheritIO sends the game's output to
            // this program's console, and start() returns without waiting for the game to exit.
            builder.directory(bin.getParentFile()).inheritIO().start();
            log("Minecraft started.");
        } catch (IOException e) {
            // Reached when the process cannot be created, for example when the java binary is
            // missing at the built path.
            logError("Could not start Minecraft: " + e);
        }
    }

    private void onUpdateClicked(ActionEvent evt) {
        // Runs the same update check as start-up, on the event dispatch thread.
        new StartupChecks(this).checkForUpdates();
    }

    private void onBackupsClicked(ActionEvent evt) {
        // Each click opens a further window, and earlier ones stay open.
        new BackupManagerFrame().setVisible(true);
    }

    private void onSoundsClicked(ActionEvent evt) {
        new PatchWindow().setVisible(true);
    }

    /** The chosen minecraft.jar becomes the file that Change writes. */
    private void onJarClicked(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        // The filter only limits which files the dialog lists; whatever path is chosen is stored
        // as it is.
        chooser.setFileFilter(new MinecraftJarFilter());
        // Cancelling or closing the dialog leaves customJarPath unchanged.
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            AppSettings.customJarPath = chooser.getSelectedFile().getPath();
            log("Custom jar: " + AppSettings.customJarPath);
        }
    }

    /** The chosen folder becomes the Minecraft folder that Play checks and the patch writes to. */
    private void onFolderClicked(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            // A separator is appended so that paths can be built by plain concatenation, for
            // example /home/user/game becomes /home/user/game/.
            AppSettings.customMinecraftPath = chooser.getSelectedFile().getPath() + File.separator;
            // Both fields end up holding the chosen folder before the path is resolved again.
            AppSettings.minecraftBasePath = AppSettings.customMinecraftPath;
            // Only path resolution is rerun here; unlike start-up, checkMinecraftFiles is not
            // called.
            new StartupChecks(this).resolveMinecraftPath();
        }
    }

    public void setGameJar(String path) {
        // onPlayClicked reads this to build the class path and to find the bin/ folder.
        gameJar = path;
    }

    /** Records the size of the jar the old-format patch replaces. */
    public void setBinaryJar(String path) {
        // File.length() returns 0 for a missing file instead of throwing, so a wrong path records
        // a size of 0.
        AppSettings.archiveSize = new File(path).length();
    }

    /** Copies the bundled resource res to path. */
    public void createJsonFile(String res, String path) {
        // The leading slash looks res up from the class path root instead of this class's package.
        try (InputStream in = Launcher.class.getResourceAsStream("/" + res)) {
            // REPLACE_EXISTING overwrites a file already at path; without it the copy fails
            // whenever that file exists.
            Files.copy(in, Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // The failure goes only to standard error; no dialog is shown.
            logError("Could not create " + path + ": " + e);
        }
    }

    /** A game file is missing: the game is not started this time. */
    public void repairFiles() {
        // onPlayClicked reads this right after launch() and then skips starting the game.
        filesMissing = true;
        showMessage("Minecraft's files are incomplete. Run Minecraft's own launcher once to restore them, then try again.");
    }

    /** Downloads the server jar to minecraft_server.jar in the working folder. */
    public void downloadFile(String url) {
        try {
            URLConnection connection = new URL(url).openConnection();
            // Returns -1 when the server sends no length, which turns off progress updates below.
            int size = connection.getContentLength();
            int read = 0;
            int download;
            byte[] data = new byte[1024];
            // Both streams are closed even when reading or writing fails, and the relative file
            // name puts the jar in the program's working folder.
            try (InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream("minecraft_server.jar")) {
                // read returns -1 only at end of stream; a return of 0 just loops again.
                while ((download = in.read(data)) >= 0) {
                    out.write(data, 0, download);
                    read += download;
                    // Progress is shown only when the length is known, and the long multiplication
                    // avoids int overflow: 30,000,000 bytes read times 100 exceeds the int range,
                    // and with a size of 60,000,000 the result is 50.
                    if (size > 0) {
                        progressBar.setValue((int) (read * 100L / size));
                    }
                }
            }
            log("Server downloaded to minecraft_server.jar.");
            showStatus("Server downloaded.");
        } catch (IOException e) {
            // Any IOException, including one thrown while writing, ends up here, and a partly
            // written file stays on disk.
            logError("Could not connect to the server! (" + e + ")");
        }
    }

    public static void restart() {
        try {
            PatchWindow.restartApplication();
        } catch (URISyntaxException | IOException exception) {
            // Restart failures go to standard output only; the user sees no dialog.
            System.out.println(exception);
        }
    }

    public static void log(String text) {
        System.out.println(text);
    }

    public static void logError(String text) {
        System.err.println(text);
    }

    public static void showMessage(String text) {
        // A null parent centres the dialog on the screen, and the call blocks until the user
        // closes it.
        JOptionPane.showMessageDialog(null, text);
    }

    public static void showError(String text) {
        // Errors use the same plain information dialog as ordinary messages.
        showMessage(text);
    }

    public static void showStatus(String text) {
        // Needs a Launcher to have been built first, since statusLabel is null until
        // initComponents runs.
        statusLabel.setText(text);
    }

    /* Entry points used by the listener classes to reach the private handlers. */
    static void handleVersionSelected(Launcher frame, ActionEvent evt) {
        frame.onVersionSelected(evt);
    }

    static void handleChangeClicked(Launcher frame, ActionEvent evt) {
        frame.onChangeClicked(evt);
    }

    static void handleDownloadClicked(Launcher frame, ActionEvent evt) {
        frame.onDownloadClicked(evt);
    }

    static void handlePlayClicked(Launcher frame, ActionEvent evt) {
        frame.onPlayClicked(evt);
    }

    static void handleUpdateClicked(Launcher frame, ActionEvent evt) {
        frame.onUpdateClicked(evt);
    }

    static void handleBackupsClicked(Launcher frame, ActionEvent evt) {
        frame.onBackupsClicked(evt);
    }

    static void handleSoundsClicked(Launcher frame, ActionEvent evt) {
        frame.onSoundsClicked(evt);
    }

    static void handleJarClicked(Launcher frame, ActionEvent evt) {
        frame.onJarClicked(evt);
    }

    static void handleFolderClicked(Launcher frame, ActionEvent evt) {
        frame.onFolderClicked(evt);
    }

    static void handleVersionFieldAction(Launcher frame, ActionEvent evt) {
        frame.onVersionFieldAction(evt);
    }

    static void handleUpdateItem(Launcher frame, ActionEvent evt) {
        frame.onUpdateClicked(evt);
    }

    static void handleBackupsItem(Launcher frame, ActionEvent evt) {
        frame.onBackupsClicked(evt);
    }

    static void handleSoundsItem(Launcher frame, ActionEvent evt) {
        frame.onSoundsClicked(evt);
    }

    static void handleJarItem(Launcher frame, ActionEvent evt) {
        frame.onJarClicked(evt);
    }

    static void handleFolderItem(Launcher frame, ActionEvent evt) {
        frame.onFolderClicked(evt);
    }
}

/*
 * Shows a small progress window for the sound patch and starts the three-step download chain as
 * soon as it is built. The workers report through the static progressBar and statusLabel, call
 * downloadFailed from their done() methods, and the last one calls restartApplication. Static
 * helpers also delete file trees and unpack ZIP archives into a folder, skipping entries that
 * would land outside it.
 */
package com.ObreVio.MVC;

import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import com.ObreVio.MVC.packets.FileDownloader;

public class PatchWindow extends JFrame {

    /**
     * Created with this window; each worker reaches it through its chain of previousWorker fields
     * to run its download.
     */
    public FileDownloader downloader = new FileDownloader(this);
    static String appData = System.getenv("APPDATA");
    /**
     * Both paths sit under the .minecraft folder inside APPDATA; resourcesPath keeps its trailing
     * slash.
     */
    public static String tempZipPath = appData + "/.minecraft/temp.zip";
    public static String resourcesPath = appData + "/.minecraft/resources/";

    /**
     * Static so the workers can update them without a window reference; each new PatchWindow
     * replaces them in initComponents.
     */
    public static JLabel statusLabel;
    private JLabel messageLabel;
    public static JProgressBar progressBar;

    public PatchWindow() {
        initComponents();
        setLocationRelativeTo(getRootPane());

        // Started last so that progressBar and statusLabel already exist when the chain's done()
        // methods write to them.
        new DownloadOldSoundsWorker(this).execute();
    }

    /** True when a worker's download threw: the user is told, and the chain stops there. */
    static boolean downloadFailed(Future<?> worker) {
        try {
            // done() runs only after doInBackground has finished, so get() returns at once; a
            // download that threw surfaces here wrapped in ExecutionException.
            worker.get();
            return false;
        } catch (InterruptedException | ExecutionException e) {
            Launcher.showError("Could not connect to the server!");
            return true;
        }
    }

    public static void restartApplication() throws URISyntaxException, IOException {
        String javaBin = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Location of the code that loaded Launcher: a jar file when packaged, otherwise a classes
        // directory.
        File currentJar = new File(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI());

        // is it a jar file?
        if (!currentJar.getName().endsWith(".jar")) {
            // Not packaged as a jar: nothing is relaunched and the current process keeps running.
            return;
        }

        // build command: java -jar application.jar
        final ArrayList<String> command = new ArrayList<>();
        command.add(javaBin);
        command.add("-jar");
        command.add(currentJar.getPath());

        final ProcessBuilder builder = new ProcessBuilder(command);
        builder.start();
        // Exits as soon as the new process has started, without waiting for it.
        System.exit(0);
    }

    public static void deleteRecursively(File dir) {
        if (dir.exists()) {
            // Children are removed first because File.delete removes a directory only once it is
            // empty.
            if (dir.isDirectory()) {
                // Call recursively for each entry in the dir
                for (File file : dir.listFiles()) {
                    PatchWindow.deleteRecursively(file);
                }
            }

            // Delete the file or empty dir
            dir.delete();
        }
    }

    // extract ZIP file into chosen directory
    public static void extractZip(String zipPath, String outputFolder) {
        // Entry data is copied in chunks of at most 1024 bytes.
        byte[] buffer = new byte[1024];

        try {
            // This prepares resourcesPath rather than outputFolder, and mkdir creates only its
            // last path level.
            File directory = new File(PatchWindow.resourcesPath);
            if (!directory.exists()) {
                directory.mkdir();
            }
            //get the zip file content
            ZipInputStream zis
                    = new ZipInputStream(new FileInputStream(zipPath));
            //get the zipped file list entry
            ZipEntry ze = zis.getNextEntry();

            String outputRoot = new File(outputFolder).getCanonicalPath();
            // The trailing separator keeps siblings out: with root /x/res, an entry resolving to
            // /x/res2/a does not start with /x/res/ and is skipped.
            String outputPrefix = outputRoot.endsWith(File.separator) ? outputRoot : outputRoot + File.separator;

            while (ze != null) {
                String fileName = ze.getName();
                File newFile = new File(outputFolder + File.separator + fileName);

                // only write entries that resolve inside the output folder
                String newPath = newFile.getCanonicalPath();
                // Entries escaping the folder, for example through ../ segments, are passed over
                // without writing anything.
                if (!newPath.equals(outputRoot) && !newPath.startsWith(outputPrefix)) {
                    ze = zis.getNextEntry();
                    continue;
                }

                // create all non exists folders in file's parent dir
                if (ze.isDirectory()) {
                    (new File(newFile.getParent())).mkdirs();
                } else {
                    // attempt creation of non existing dirs
                    (new File(newFile.getParent())).mkdirs();

                    FileOutputStream fos = new FileOutputStream(newFile);

                    int len;
                    // read returns data of the current entry only and -1 when that entry ends, so
                    // each file receives exactly its own bytes.
                    while ((len = zis.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }

                    fos.flush();
                    fos.close();
                }
                ze = zis.getNextEntry();
            }

            zis.closeEntry();
            zis.close();

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        progressBar = new JProgressBar();
        messageLabel = new JLabel();
        statusLabel = new JLabel();

        // Closing the window ends the whole application, including any download still in progress.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("MVC - Patch Sounds");
        setResizable(false);
        setType(Window.Type.POPUP);

        progressBar.setStringPainted(true);

        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        messageLabel.setText("Please wait while the sounds are being downloaded..");

        statusLabel.setText("Connecting..");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The message label is at least 393 pixels wide and the progress bar stretches with it;
        // the status label sits 171 pixels from the right edge.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(messageLabel, GroupLayout.DEFAULT_SIZE, 393, Short.MAX_VALUE)
                                .addComponent(progressBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap())
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(statusLabel)
                        .addGap(171, 171, 171))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(messageLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(statusLabel)
                        .addContainerGap())
        );

        pack();
    }
}

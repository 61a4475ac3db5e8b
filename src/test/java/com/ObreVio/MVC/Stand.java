/*
 * Test helper shared through static state. reset starts the local server once, plus a daemon
 * thread that records each option pane's text and answers it, then tests prepare files, open a
 * Launcher on the event thread, click buttons and poll with await. Standard output and error are
 * teed into out from the first reset on. answers and choice must be set before the dialog appears,
 * because the answering thread reads them when it next finds one, every 50 ms.
 */
package com.ObreVio.MVC;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Test helper: starts the stand-in server of stubs/ on a served folder, answers the program's
 * dialogs from another thread, and prepares the Minecraft folder under the tests' user.home.
 */
final class Stand {

    /**
     * Relative to the working directory: the served folder is one level up and the built game jar
     * two levels up.
     */
    static final Path SERVED = Paths.get("../served").toAbsolutePath().normalize();
    /**
     * Fixed when the class loads, so later changes to user.home do not move it.
     */
    static final Path MC = Paths.get(System.getProperty("user.home"), ".minecraft");
    static final Path GAME_JAR = Paths.get("../../stubs/build/minecraft.jar").toAbsolutePath().normalize();
    /** Texts of the option panes shown so far. */
    static final List<String> messages = new CopyOnWriteArrayList<>();
    /** Answers for the next option panes (JOptionPane values); 0, Yes/OK, when empty. */
    static final Deque<Integer> answers = new ArrayDeque<>();
    /** The file the next file chooser picks. */
    static volatile File choice;
    /**
     * Never cleared, so log() also holds earlier tests' output.
     */
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Null until the first reset; it also marks the server as started.
     */
    private static Process server;

    /** Starts the server once, then clears what an earlier test left in the settings and messages. */
    static synchronized void reset() throws Exception {
        // These lines run on every call, before the early return; answers and choice are not
        // cleared.
        messages.clear();
        AppSettings.customJarPath = null;
        AppSettings.customMinecraftPath = null;
        AppSettings.minecraftBasePath = null;
        if (server != null) {
            return;
        }
        // Console output stays visible while a copy goes into out; autoflush pushes each println
        // through at once.
        System.setOut(new PrintStream(new TeeStream(System.out, out), true));
        System.setErr(new PrintStream(new TeeStream(System.err, out), true));
        deleteTree(SERVED);
        Files.createDirectories(SERVED.resolve("inc"));
        serve("inc/javaVersion.txt", "1.0");
        // The shutdown hook stops the server process when the test JVM exits.
        server = new ProcessBuilder("bash", "../../stubs/start.sh", SERVED.toString()).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        await(Stand::serverUp, 60);
        Thread closer = new Thread(Stand::answerDialogs);
        closer.setDaemon(true);
        closer.start();
    }

    static void serve(String path, String text) throws IOException {
        serve(path, text.getBytes());
    }

    /**
     * Creates parent folders and overwrites an existing file, so a test can change what a path
     * returns while the server runs.
     */
    static void serve(String path, byte[] data) throws IOException {
        Path file = SERVED.resolve(path);
        Files.createDirectories(file.getParent());
        Files.write(file, data);
    }

    /** Empties the Minecraft folder and makes the given entries (folders end in /). */
    static void minecraft(String... entries) throws IOException {
        // Files get the single byte x. For example, minecraft("bin/minecraft.jar") gives bin/ with
        // a one-byte jar, and no entries leaves the folder absent.
        deleteTree(MC);
        for (String entry : entries) {
            Path path = MC.resolve(entry);
            if (entry.endsWith("/")) {
                Files.createDirectories(path);
            } else {
                Files.createDirectories(path.getParent());
                Files.write(path, "x".getBytes());
            }
        }
    }

    /** Builds the window as LauncherRunnable does. */
    static Launcher launch() throws Exception {
        // invokeAndWait returns only after the frame is built and shown; the one-element array
        // carries it out of the lambda.
        Launcher[] frame = new Launcher[1];
        EventQueue.invokeAndWait(() -> {
            frame[0] = new Launcher();
            frame[0].setVisible(true);
        });
        return frame[0];
    }

    /**
     * Returns before the click runs, so callers poll for its effects; text that matches no button
     * makes the method reference throw NullPointerException.
     */
    static void click(Container root, String text) throws Exception {
        AbstractButton button = find(root, AbstractButton.class, text);
        EventQueue.invokeLater(button::doClick);
    }

    /**
     * Depth-first; the first match in component order wins. A non-null text is compared through
     * AbstractButton.getText, so pass null for types that are not buttons.
     */
    static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component child : root.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * On timeout, the error lists the messages recorded so far, which shows what appeared instead.
     */
    static void await(BooleanSupplier condition, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; messages: " + messages);
            }
            Thread.sleep(50);
        }
    }

    /**
     * Matches a substring of any message recorded since reset, including one from earlier in the
     * same test.
     */
    static void awaitMessage(String part) throws InterruptedException {
        await(() -> messages.stream().anyMatch(m -> m.contains(part)), 30);
    }

    static String log() {
        return out.toString();
    }

    /**
     * Reverse order puts children before their parents, so each folder is empty when deleted; a
     * failed File.delete is not reported.
     */
    static void deleteTree(Path root) throws IOException {
        if (Files.exists(root)) {
            try (Stream<Path> paths = Files.walk(root)) {
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    private static boolean serverUp() {
        try (Socket socket = new Socket("127.0.0.1", 443)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs until a sleep or invokeAndWait throws. A file chooser gets choice, which is then
     * cleared, so each choice is used once.
     */
    private static void answerDialogs() {
        while (true) {
            try {
                Thread.sleep(50);
                EventQueue.invokeAndWait(() -> {
                    for (Window window : Window.getWindows()) {
                        if (!(window instanceof JDialog) || !window.isShowing()) {
                            continue;
                        }
                        JOptionPane pane = find((JDialog) window, JOptionPane.class, null);
                        JFileChooser chooser = find((JDialog) window, JFileChooser.class, null);
                        // A pane whose value is set was answered on an earlier pass, so each
                        // message is recorded once; with no queued answer, 0 is used.
                        if (pane != null && pane.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
                            messages.add(String.valueOf(pane.getMessage()));
                            Integer answer = answers.poll();
                            pane.setValue(answer == null ? 0 : answer);
                        } else if (chooser != null && choice != null) {
                            chooser.setSelectedFile(choice);
                            choice = null;
                            chooser.approveSelection();
                        }
                    }
                });
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * Writes each byte to the console first, then to out; synchronized so the writes from
     * System.out and System.err go one byte at a time.
     */
    private static final class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream first;
        private final java.io.OutputStream second;

        TeeStream(java.io.OutputStream first, java.io.OutputStream second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public synchronized void write(int b) throws IOException {
            first.write(b);
            second.write(b);
        }
    }
}

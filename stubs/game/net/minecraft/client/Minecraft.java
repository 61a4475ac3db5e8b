// Stand-in for the game itself: writes what it was started with to started.txt in its working
// folder and to standard output, then ends.
package net.minecraft.client;

import java.io.FileWriter;
import java.io.IOException;

public class Minecraft {

    public static void main(String[] args) throws IOException {
        String text = "class path: " + System.getProperty("java.class.path") + "\n"
                + "library path: " + System.getProperty("java.library.path") + "\n"
                + "arguments: " + String.join(" ", args) + "\n";
        System.out.print(text);
        try (FileWriter out = new FileWriter("started.txt")) {
            out.write(text);
        }
    }
}

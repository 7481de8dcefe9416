package com.telderix.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Starts the stand-in server, in a JVM of its own for each test class, with each plug-in whose
 * plugin.yml is on the class path (SpinachCore, and the Shop of SpinachPluginTest), and keeps what
 * reaches standard output: the console's and the players' messages.
 */
public abstract class ServerTest {
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private static File dataFolder;
    protected static StandInServer server;

    @BeforeAll
    static void startServer(@TempDir File folder) throws Exception {
        server = start(folder);
    }

    /** Writes each pair of file name and text into the core's data folder, then starts the server. */
    public static StandInServer start(File folder, String... files) throws Exception {
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        dataFolder = new File(folder, "plugins/SpinachCore");
        for (int i = 0; i < files.length; i += 2) {
            write(files[i], files[i + 1]);
        }
        return StandInServer.start(folder);
    }

    /** What reached standard output since the last call. */
    public static String output() {
        String text = out.toString(StandardCharsets.UTF_8);
        out.reset();
        return text;
    }

    public static File file(String name) {
        return new File(dataFolder, name);
    }

    public static String read(String name) throws IOException {
        return Files.readString(file(name).toPath());
    }

    public static void write(String name, String text) throws IOException {
        file(name).getParentFile().mkdirs();
        Files.writeString(file(name).toPath(), text);
    }
}

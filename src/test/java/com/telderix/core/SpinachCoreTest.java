/*
 * Writes a config.yml and a player.yml before starting its own server, then checks in @Order
 * sequence what the core made of them. The second test stops the server, so the ordering keeps it
 * last; ConfigRegistry and LogHelper are read as shared singletons.
 */
package com.telderix.core;

import static com.telderix.core.ServerTest.output;
import static com.telderix.core.ServerTest.read;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.core.config.ConfigRegistry;
import com.telderix.core.util.LogHelper;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** The core's enable and disable, with config files already in its data folder. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SpinachCoreTest {
    private static StandInServer server;

    @BeforeAll
    static void start(@TempDir File folder) throws Exception {
        // Pairs of file name and YAML text are written into plugins/SpinachCore before the start,
        // so the core's enable finds them.
        server = ServerTest.start(folder,
                "config.yml", "SYSTEM:\n  LOGLEVEL: debug\n",
                "player.yml", "PLAYER:\n  12:\n    name: Ann\n");
    }

    @Test
    @Order(1)
    void enableReadsTheFilesAndAppliesTheLogLevel() {
        assertEquals("Ann", ConfigRegistry.INSTANCE.getString("PLAYER.12.name"));
        assertEquals(LogHelper.LogLevel.DEBUG, LogHelper.INSTANCE.getLogLevel());
        // Drops the output captured so far, so the check below sees only what the debug call
        // printed.
        output();
        LogHelper.debug(getClass(), "seen");
        assertTrue(output().contains("seen"));
    }

    @Test
    @Order(2)
    void disableWritesTheFiles() throws Exception {
        ConfigRegistry.INSTANCE.setValue("PLAYER.12.name", "Bo");
        // Stopping runs the core's disable, which the test expects to write the changed value back
        // to player.yml.
        server.stop();
        assertTrue(read("player.yml").contains("name: Bo"));
        assertTrue(read("config.yml").contains("LOGLEVEL: debug"));
    }
}

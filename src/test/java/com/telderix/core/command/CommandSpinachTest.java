/*
 * Drives the spinach command through the server's dispatch, from the console and from players with
 * and without op, and checks the config files and the captured output.
 */
package com.telderix.core.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.core.ServerTest;
import com.telderix.core.config.ConfigRegistry;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandSpinachTest extends ServerTest {

    @Test
    void saveAndReloadFromTheConsole() throws Exception {
        assertTrue(server.dispatch(Bukkit.getServer().getConsoleSender(), "spinach save"));
        // With no files written at start, save is expected to write the level as INFO.
        assertTrue(read("config.yml").contains("LOGLEVEL: INFO"));

        write("player.yml", "PLAYER:\n  AB:\n    x: edited\n");
        assertTrue(server.dispatch(Bukkit.getServer().getConsoleSender(), "spinach reload"));
        assertEquals("edited", ConfigRegistry.INSTANCE.getString("PLAYER.AB.x"));

        // A file that doesn't parse is logged, and what was held stays.
        write("player.yml", "PLAYER: [");
        assertTrue(server.dispatch(Bukkit.getServer().getConsoleSender(), "spinach reload"));
        assertEquals("edited", ConfigRegistry.INSTANCE.getString("PLAYER.AB.x"));
    }

    @Test
    void onlyOpsAndKnownSubcommandsPass() {
        Player guest = server.addPlayer("Guest", UUID.randomUUID(), false, null);
        // The third argument sets op status: Guest is not an op, Op is.
        Player op = server.addPlayer("Op", UUID.randomUUID(), true, null);
        output();
        server.dispatch(guest, "spinach save");
        // Each player's messages reach output prefixed with the player's name and a colon.
        assertEquals("Guest: That command is far too powerful for you.\n", output());
        server.dispatch(op, "spinach");
        server.dispatch(op, "spinach foo");
        // A missing subcommand and an unknown subcommand each get the same usage line.
        assertEquals("Op: /spinach <save|reload>\nOp: /spinach <save|reload>\n", output());
    }
}

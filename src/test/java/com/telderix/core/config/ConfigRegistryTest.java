/*
 * Exercises the shared ConfigRegistry on a running server. It checks how a dotted path's first
 * segment picks the file a value is saved to, how subscribers are notified, and what reads return
 * under a base path no config claims.
 */
package com.telderix.core.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.core.ServerTest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConfigRegistryTest extends ServerTest {
    private static final ConfigRegistry registry = ConfigRegistry.INSTANCE;

    @Test
    void valueLandsInItsBasePathsFile() throws Exception {
        registry.setValue("PLAYER.0A.X", "5");
        registry.saveAll();
        // The string "5" is saved quoted, which tells it apart from the number 5.
        assertTrue(read("player.yml").contains("X: '5'"));
        assertFalse(read("config.yml").contains("X:"));
    }

    @Test
    void subscribersHearChangesUnderTheirPrefix() {
        List<String> heard = new ArrayList<String>();
        registry.subscribe(result -> heard.add(result.path + " " + result.oldValue + " > " + result.newValue), "PLAYER.0B");
        registry.setValue("PLAYER.0B.Y", "1");
        registry.setValue("PLAYER.0B.Y", null);
        registry.setValue("PLAYER.0C.Y", "2");
        // The change at PLAYER.0C lies outside the subscribed prefix and is not heard; a removal
        // reports its new value as <deleted>.
        assertEquals(List.of("PLAYER.0B.Y null > 1", "PLAYER.0B.Y 1 > <deleted>"), heard);
    }

    @Test
    void unregisteredBasePathGivesDefaults() {
        registry.setValue("NONE.X", "1");
        assertFalse(registry.contains("NONE.X"));
        assertEquals("", registry.getString("NONE.X"));
        assertEquals(0L, registry.getLong("NONE.X"));
        assertEquals(List.of(), registry.getStringList("NONE.X"));
    }
}

/*
 * Wraps players added to the server in SPlayer and checks typed properties stored through
 * ConfigRegistry, lookup by UUID string, refusal of players tagged as NPC, and the in-front target
 * check.
 */
package com.telderix.core.objects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.core.ServerTest;
import com.telderix.core.SpinachCore;
import com.telderix.core.config.ConfigRegistry;
import com.telderix.core.properties.SProperty;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.junit.jupiter.api.Test;

class SPlayerTest extends ServerTest {

    @Test
    void propertiesAreTypedStoredAndExpire() throws Exception {
        UUID id = UUID.fromString("0a1b2c3d-0000-0000-0000-000000000001");
        SPlayer ann = new SPlayer(server.addPlayer("Ann", id, false, null));
        ann.setProperty("Coins", "5");
        // The property is set as "Coins" and read as "coins", and the test expects the same
        // property back.
        SProperty coins = ann.getProperty("coins");
        assertEquals(5, coins.asInteger());
        assertEquals(5.0, coins.asDouble());
        assertTrue(coins.asBoolean());
        // The stored "5" matches "5.0", so equals does not compare raw text.
        assertTrue(coins.equals("5.0"));
        assertEquals("6.0", coins.increment().get());
        // Arithmetic yields double strings: 5 + 1 gives "6.0", then 6 - 10 gives "-4.0", which
        // reads as false.
        assertEquals("-4.0", coins.decrease(10).get());
        assertFalse(coins.asBoolean());

        SProperty title = ann.setProperty("title", "Sir");
        assertNull(title.asInteger());
        assertEquals("Sir", title.increment().get());

        ConfigRegistry.INSTANCE.setValue(ann.getPropertyPath("pets"), List.of("cat", "dog"));
        // A stored list reads through get as its first item and through getList as the whole list.
        assertEquals("cat", ann.getProperty("pets").get());
        ann.getProperty("pets").setExpiration(System.currentTimeMillis() + 60000);
        assertEquals(List.of("cat", "dog"), ann.getProperty("pets").getList());

        ConfigRegistry.INSTANCE.saveAll();
        YamlConfiguration saved = new YamlConfiguration();
        saved.load(file("player.yml"));
        // The key nests under PLAYER, then 0A, then the id in upper case without dashes; here 0A
        // equals the id's first two characters.
        assertEquals("-4.0", saved.getString("PLAYER.0A.0A1B2C3D000000000000000000000001.coins"));

        ann.removeProperty("coins");
        Thread.sleep(5);
        assertFalse(ann.hasProperty("coins"));
        assertTrue(ann.hasProperty("title"));

        SProperty buff = ann.setProperty("buff", "on");
        buff.setExpiration(System.currentTimeMillis() - 1000);
        // A past expiration makes get return null, yet set stores a fresh value on the same
        // property.
        assertNull(buff.get());
        assertEquals("again", buff.set("again").get());
    }

    @Test
    void aPropertyNeverStoredReadsAsZero() {
        SProperty none = new SPlayer(server.addPlayer("Dee", UUID.randomUUID(), false, null)).getProperty("none");
        // A property never stored reads as 0 and false, yet does not equal "0", and increment
        // counts up from 0 to "1.0".
        assertEquals(0, none.asInteger());
        assertFalse(none.asBoolean());
        assertFalse(none.equals("0"));
        assertEquals("1.0", none.increment().get());
    }

    @Test
    void valueOfTakesOnlyAUuid() {
        Player bo = server.addPlayer("Bo", UUID.randomUUID(), false, null);
        assertEquals("Bo", SPlayer.valueOf(bo.getUniqueId().toString()).getName());
        assertNull(SPlayer.valueOf(null));
        // Only a UUID string resolves; a name, malformed text or null gives null.
        assertNull(SPlayer.valueOf("Bo"));
        assertNull(SPlayer.valueOf("not-a-uuid"));
    }

    @Test
    void npcIsRefusedAndTargetIsSeenInFront() {
        World world = Bukkit.getWorld("world");
        Player npc = server.addPlayer("Npc", UUID.randomUUID(), false, new Location(world, 0, 64, 5));
        npc.setMetadata("NPC", new FixedMetadataValue(SpinachCore.get(), true));
        assertThrows(IllegalStateException.class, () -> new SPlayer(npc));

        Player behind = server.addPlayer("Behind", UUID.randomUUID(), false, new Location(world, 0, 64, -5));
        // Cy stands at x 0.5, z 0.5 with yaw 0, facing +z, so the NPC at z 5 lies ahead within 10
        // and Behind at z -5 does not.
        SPlayer looker = new SPlayer(server.addPlayer("Cy", UUID.randomUUID(), false, new Location(world, 0.5, 64, 0.5, 0, 0)));
        assertTrue(looker.isTarget(npc, 10));
        assertFalse(looker.isTarget(behind, 10));
    }
}

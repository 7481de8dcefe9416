/*
 * Checks LocationHelper's static functions in the server's world. It covers parsing and encoding
 * "world,x,y,z" text, range tests, entering and leaving a range, and the compass direction between
 * points.
 */
package com.telderix.core.util;

import static com.telderix.core.util.LocationHelper.enteredProximity;
import static com.telderix.core.util.LocationHelper.getDirection;
import static com.telderix.core.util.LocationHelper.inProximity;
import static com.telderix.core.util.LocationHelper.inProximity2d;
import static com.telderix.core.util.LocationHelper.leftProximity;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.core.ServerTest;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LocationHelperTest extends ServerTest {
    private static World world;
    private static Location origin;

    @BeforeAll
    static void inTheServersWorld() {
        world = Bukkit.getWorld("world");
        origin = new Location(world, 0, 0, 0);
    }

    @Test
    void parseAndEncode() {
        Location location = LocationHelper.parseLocation("world,12.7,64,-0.5");
        assertSame(world, location.getWorld());
        assertEquals(12.7, location.getX());
        // Encoding cuts the fraction toward zero: 12.7 gives 12 and -0.5 gives 0.
        assertEquals("world,12,64,0", LocationHelper.encodeLocation(location));
        assertNull(LocationHelper.parseLocation("world,1,2"));
        // Three parts, or a part that is no number, gives null.
        assertNull(LocationHelper.parseLocation("world,a,2,3"));
    }

    @Test
    void proximity() {
        Location near = new Location(world, 1, 0, 0), edge = new Location(world, 2, 0, 0), above = new Location(world, 0, 5, 1);
        assertTrue(inProximity(origin, near, 2.0));
        // At exactly 2.0 away a point is outside; a location in another world is outside even at
        // the same coordinates.
        assertFalse(inProximity(origin, edge, 2.0));
        assertFalse(inProximity(origin, new Location(() -> "other", 0, 0, 0), 2.0));
        // The 2d test skips height: above is 5 up but only 1 away in z.
        assertTrue(inProximity2d(origin, above, 2.0));
        assertFalse(inProximity(origin, above, 2.0));
        // The new position comes first and the old one second: near after edge means entered, and
        // edge after near means left.
        assertTrue(enteredProximity(near, edge, origin, 2.0));
        assertFalse(enteredProximity(near, near, origin, 2.0));
        assertTrue(leftProximity(edge, near, origin, 2.0));
        assertFalse(leftProximity(near, edge, origin, 2.0));
    }

    @Test
    void directionRoundsToTheNearestOfEightSectors() {
        // North is -z and east is +x, so (-1, -0.6) lies about 31 degrees from west toward north,
        // past the 22.5-degree sector edge, giving NW. A height change appends (up) or (down).
        assertEquals("NW", getDirection(origin, new Location(world, -1, 0, -0.6)));
        assertEquals("E", getDirection(origin, new Location(world, 1, 0, 0)));
        assertEquals("W", getDirection(origin, new Location(world, -1, 0, 0)));
        assertEquals("S(up)", getDirection(origin, new Location(world, 0, 1, 1)));
        assertEquals("N(down)", getDirection(origin, new Location(world, 0, -1, -1)));
    }
}

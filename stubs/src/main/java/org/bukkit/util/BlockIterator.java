// Stand-in for the Bukkit API (no registry here serves it): only the members the plug-in calls.
package org.bukkit.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * The blocks along a player's line of sight, from the block of its eyes outward, each block that
 * the line passes through, up to maxDistance blocks away.
 */
public class BlockIterator implements Iterator<Block> {
    private static final double EYE_HEIGHT = 1.62;

    private final World world;
    private final int maxDistance;
    private final int[] block = new int[3], step = new int[3];
    // Per axis: how far along the line the next block boundary lies, and the distance between two.
    private final double[] next = new double[3], delta = new double[3];
    private double distance;

    public BlockIterator(Player player, int maxDistance) {
        Location eye = player.getLocation();
        this.world = eye.getWorld();
        this.maxDistance = maxDistance;
        double yaw = Math.toRadians(eye.getYaw()), pitch = Math.toRadians(eye.getPitch());
        double[] start = {eye.getX(), eye.getY() + EYE_HEIGHT, eye.getZ()};
        double[] direction = {-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)};
        for (int axis = 0; axis < 3; axis++) {
            block[axis] = (int) Math.floor(start[axis]);
            step[axis] = direction[axis] > 0 ? 1 : -1;
            delta[axis] = Math.abs(1 / direction[axis]);
            double toBoundary = direction[axis] > 0 ? block[axis] + 1 - start[axis] : start[axis] - block[axis];
            next[axis] = direction[axis] == 0 ? Double.POSITIVE_INFINITY : toBoundary * delta[axis];
        }
    }

    @Override
    public boolean hasNext() {
        return distance <= maxDistance;
    }

    @Override
    public Block next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Location location = new Location(world, block[0], block[1], block[2]);
        int axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
        distance = next[axis];
        block[axis] += step[axis];
        next[axis] += delta[axis];
        return () -> location;
    }
}

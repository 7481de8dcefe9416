package com.telderix.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LocationHelper {
	private LocationHelper() {

	}

	/**
	 * Determines whether it is safe to compare locations.
	 *
	 * @param loc1
	 *            is the first location (mandatory).
	 * @param loc2
	 *            is the opposite location (mandatory).
	 * @return <code>true</code> if the two locations are in the same world.
	 */
	public static boolean sameWorld(Location loc1, Location loc2) {
		// Worlds are compared by reference.
		return loc1.getWorld() == loc2.getWorld();
	}

	public static Location parseLocation(String location) {
		// Expects "world,x,y,z"; any other field count or an unparseable number yields null.
		String split[] = location.split(",");
		if (split.length != 4) {
			return null;
		}
		try {
			return new Location(Bukkit.getWorld(split[0]),
					Double.parseDouble(split[1]),
					Double.parseDouble(split[2]),
					Double.parseDouble(split[3]));
		} catch (Exception ex) {
			return null;
		}
	}

	public static String encodeLocation(Location location) {
		// Coordinates are truncated toward zero, so 12.7 encodes as "12" and -0.5 as "0".
		return location.getWorld().getName()
				+ "," + doubleToIntegerString(location.getX())
				+ "," + doubleToIntegerString(location.getY())
				+ "," + doubleToIntegerString(location.getZ());
	}

	private static String doubleToIntegerString(double d) {
		return Integer.toString(Double.valueOf(d).intValue());
	}

	/**
	 * Check if the two locations are in the same world, and nearby.
	 * @param loc1
	 *            is the first location (mandatory).
	 * @param loc2
	 *            is the opposite location (mandatory).
	 * @param distance
	 *            is the distance where the two locations are neighbouring
	 *            (mandatory).
	 * @return <code>true</code> if the two locations are in the same world, and
	 *         less than <code>distance</code> blocks away from each other
	 */
	public static boolean inProximity(Location loc1, Location loc2,
			Double distance) {
		if (!LocationHelper.sameWorld(loc1, loc2)) {
			return false;
		}
		// Squared distances avoid a square root; the strict test puts a point exactly distance
		// away outside.
		Double distanceSqr = loc2.distanceSquared(loc1);
		// Square the distance (for simplicity).
		return distanceSqr < distance * distance;
	}

	public static boolean inProximity2d(Location loc1, Location loc2,
			Double distance) {
		// Copies loc1's Y so only horizontal distance counts.
		Location modifiedLocation = new Location(loc2.getWorld(), loc2.getX(),
				loc1.getY(), loc2.getZ());
		return inProximity(loc1, modifiedLocation, distance);
	}

	public static boolean enteredProximity(Location moveTo, Location moveFrom,
			Location loc2, Double distance) {
		// True only on the move that crosses the boundary inward.
		return inProximity(moveTo, loc2, distance)
				&& !inProximity(moveFrom, loc2, distance);
	}

	public static boolean leftProximity(Location moveTo, Location moveFrom,
			Location loc2, Double distance) {
		return !inProximity(moveTo, loc2, distance)
				&& inProximity(moveFrom, loc2, distance);
	}

	public static String getDirection(Location from, Location to) {
		final String directions[] = new String[]{"W", "NW", "N", "NE", "E", "SE", "S", "SW"};

		Double radians = Math.atan2(to.getZ() - from.getZ(), to.getX() - from.getX());
		// Map the angle onto one of the eight compass sectors
		Double sector = (radians / Math.PI) * 4 + 4;
		// Example: dx=1, dz=0 gives 0 rad, sector 4, "E"; dz=1 gives 6, "S"; dx=-1 gives 8,
		// wrapped by % 8 to "W".
		BigDecimal rounded = new BigDecimal(sector.doubleValue()).setScale(0, RoundingMode.HALF_EVEN);
		int angle = rounded.intValue() % 8;

		String direction = directions[angle];

		// The suffix is added only when heights differ.
		if (to.getY() > from.getY()) {
			direction += "(up)";
		} else if (to.getY() < from.getY()) {
			direction += "(down)";
		}
		return direction;
	}

}

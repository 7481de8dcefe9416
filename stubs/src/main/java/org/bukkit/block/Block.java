// Stand-in for the Bukkit API (no registry here serves it): only the members the plug-in calls.
package org.bukkit.block;

import org.bukkit.Location;

public interface Block {
    /** The block's corner with the lowest coordinates. */
    Location getLocation();
}

// Stand-in for the Bukkit API (no registry here serves it): only the members the plug-in calls.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    /** The player's name, or null where the server never saw the player. */
    String getName();

    UUID getUniqueId();
}

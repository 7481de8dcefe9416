// Stand-in for the Bukkit API (no registry here serves it): only the members the plug-in calls.
package org.bukkit;

import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    PluginManager getPluginManager();

    Logger getLogger();

    /** The world of that name, or null. */
    World getWorld(String name);

    /** The online player with that id, else an offline player with that id. */
    OfflinePlayer getOfflinePlayer(UUID id);

    BukkitScheduler getScheduler();

    CommandSender getConsoleSender();
}

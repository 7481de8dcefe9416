// Stand-in for the Bukkit API (no registry here serves it): only the members the plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /**
     * Runs the task on the server's main thread after that many ticks (20 a second).
     *
     * @return the task's id
     */
    int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);
}

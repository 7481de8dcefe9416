// Stand-in for the Bukkit API (no registry here serves it): only the members the plug-in calls.
package org.bukkit.plugin;

public interface Plugin {
    String getName();

    void onEnable();

    void onDisable();
}

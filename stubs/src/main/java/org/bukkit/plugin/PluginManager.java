// Stand-in for the Bukkit API (no registry here serves it): only the members the plug-in calls.
package org.bukkit.plugin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The plug-ins that the server loaded, by name, in the order they were loaded.
 */
public class PluginManager {
    private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();

    public void register(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }

    /** The plug-in of that name, or null. */
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }
}

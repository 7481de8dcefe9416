/*
 * Enum singleton that routes dotted paths to Config objects by their first segment, so
 * SYSTEM.LOGLEVEL is served by the config registered as SYSTEM. Most readers swallow failures,
 * including the NullPointerException from an unregistered base path, and return defaults: false,
 * an empty string, 0, an empty list or null. setValue writes through Config.setValue and, on
 * success, notifies subscribers whose key is a prefix of the path. Registration, saving and
 * reloading act on whole configs.
 */
package com.telderix.core.config;

import com.telderix.core.util.LogHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public enum ConfigRegistry {
    INSTANCE;

    public boolean contains (String path) {
        try {
            return getConfig(path).contains(path);
        } catch (Exception ex) {
            return false;
        }
    }

    public String getString (String path) {
        try {
            return getConfig(path).getString(path);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Unlike the other readers this has no catch, so an unregistered base path throws
     * NullPointerException to the caller.
     */
    public ConfigurationSection getConfigurationSection (String path) {
        return getConfig(path).getConfigurationSection(path);
    }

    public Long getLong (String path) {
        try {
            return getConfig(path).getLong(path);
        } catch (Exception e) {
            return 0L;
        }
    }

    public List<String> getStringList (String path) {
        try {
            return getConfig(path).getStringList(path);
        } catch (Exception e) {
            return new ArrayList<String>();
        }
    }

    public ConfigurationSection getOrCreateSection (String path) {
        try {
            return getConfig(path).getOrCreateSection(path);
        } catch (Exception e) {
            return null;
        }
    }

    public void setValue (String path, Object value) {
        try {
            SetPropResult result = getConfig(path).setValue(path, value);

            // We first check to see if the update was success before notifying subscribers.
            if (result.success) {
                // Matching is a plain string prefix, so a subscriber on PLAYER and one on
                // PLAYER.AB are both called for PLAYER.AB.x.
                for (String key : subscribers.keySet()) {
                    // If the key is a subset of the path, call the subscribers, otherwise, nothing.
                    if (result.path.startsWith(key)) {
                        for (ConfigSubscriber subscriber : subscribers.get(key)) {
                            subscriber.change(result);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            LogHelper.error(this.getClass(), "Exception setting property " + path + ": " + ex.getMessage());
        }
    }

    /**
     * Failures, including an unknown key, are ignored silently; save below behaves the same way.
     */
    public void reload (String key) {
        try {
            getConfig(key).reload();
        } catch (Exception e) {
        }
    }

    public void save (String key) {
        try {
            getConfig(key).save();
        } catch (Exception e) {
        }
    }

    private final Map<String, Config> configs = new HashMap<String, Config>();
    private final Map<String, Collection<ConfigSubscriber>> subscribers = new HashMap<String, Collection<ConfigSubscriber>>();

    /**
     * The same subscriber can be added more than once and is then notified once per addition.
     */
    public void subscribe (ConfigSubscriber sub, String path) {
        if (!subscribers.containsKey(path)) {
            subscribers.put(path, new ArrayList<ConfigSubscriber>());
        }

        subscribers.get(path).add(sub);
    }

    public void registerConfig (String path, Config config) {
        LogHelper.info(this.getClass(), "Registering configuration: " + path);

        // The first config registered for a base path wins and later ones are only logged; passing
        // SYSTEM.X registers under SYSTEM.
        if (!configs.containsKey(basepath(path))) {
            LogHelper.info(this.getClass(), "Base path not found, registering new basepath: " + basepath(path));
            configs.put(basepath(path), config);
            this.reload(basepath(path));
        } else {
            LogHelper.warn(this.getClass(), "Attempt to register path, path already exists: " + basepath(path));
        }
    }

    public void reloadAll () {
        for (Config config : configs.values()) {
            config.reload();
        }
    }

    public void saveAll () {
        for (Config config : configs.values()) {
            config.save();
        }
    }

    /**
     * For example PLAYER.AB.CD gives PLAYER, and a path with no dot is returned whole.
     */
    public static String basepath (String path) {
        return path.split("\\.")[0];
    }

    private Config getConfig (String path) {
        return configs.get(basepath(path));
    }
}

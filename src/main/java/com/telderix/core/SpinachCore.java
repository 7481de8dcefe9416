/*
 * Core plugin of the Spinach framework. It supplies the shared ConfigRegistry and registers the
 * PLAYER and SYSTEM configurations. It also installs the spinach command and, once enabling
 * finishes, applies the configured log level. Other code reaches it through the static core field
 * or get(), and the order of its lifecycle hooks comes from SpinachPlugin.onEnable.
 */
package com.telderix.core;

import com.telderix.core.command.CommandSpinach;
import com.telderix.core.command.SpinachCommandExecutor;
import com.telderix.core.config.Config;
import com.telderix.core.config.ConfigRegistry;
import com.telderix.core.config.PlayerConfig;
import com.telderix.core.config.SystemConfig;
import com.telderix.core.util.LogHelper;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class SpinachCore extends SpinachPlugin {

    private static SpinachCore instance;

    @Override
    public void postEnable() {
        // Default level, written back to the registry when the SYSTEM config has no LOGLEVEL so
        // that it is present when configurations are saved on disable.
        String loglevel = "INFO";

        if (getRegistry().contains("SYSTEM.LOGLEVEL")) {
            loglevel = getRegistry().getString("SYSTEM.LOGLEVEL");
        } else {
            getRegistry().setValue("SYSTEM.LOGLEVEL", loglevel);
        }

        LogHelper.INSTANCE.setLogLevel(loglevel);
    }

    /**
     * Resolves the instance by plugin name on first use; while the lookup keeps failing, each call
     * logs a warning and every loaded plugin name.
     */
    public static SpinachCore get() {
        if (instance == null) {
            instance = (SpinachCore)Bukkit.getPluginManager().getPlugin("SpinachCore");
            if (instance == null) {
                LogHelper.warn("SpinachCore", "No plugin");
            }

            LogHelper.info("SpinachCore", "Loaded plugins:");
            for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
                LogHelper.info("SpinachCore", plugin.getName());
            }
        }

        return instance;
    }

    @Override
    protected Collection<SpinachCommandExecutor> getCommands () {
        return Arrays.asList(new CommandSpinach());
    }

    @Override
    public ConfigRegistry getRegistry() {
        // Lazily binds the shared static registry to the enum singleton, so every plugin that
        // delegates through core reads and writes the same configs.
        if (registry == null) {
            registry = ConfigRegistry.INSTANCE;
        }

        return registry;
    }

    @Override
    public Map<String, Config> providedConfigs () {

        // Built once and cached, so initializeConfiguration and onDisable see the same PLAYER and
        // SYSTEM Config objects; constructing them loads their files immediately.
        if (configs == null) {
            configs = new HashMap<String, Config> ();
            configs.put("PLAYER", new PlayerConfig());
            configs.put("SYSTEM", new SystemConfig());
        }

        return configs;
    }

    private Map<String, Config> configs;

}

/*
 * Base class for Spinach plugins that fixes the Bukkit enable and disable order and wires commands
 * and configurations into the shared registry. The constructor points the static core field at the
 * SpinachCore instance, so the core must be loadable by name before any other subclass is
 * constructed. onEnable runs the hooks around command loading and configuration registration;
 * onDisable saves configurations between preDisable and postDisable.
 */
package com.telderix.core;

import com.telderix.core.command.SpinachCommandExecutor;
import com.telderix.core.config.Config;
import com.telderix.core.config.ConfigRegistry;
import com.telderix.core.util.LogHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class SpinachPlugin extends JavaPlugin {

    public Map<String, Config> providedConfigs () {
        return new HashMap<String, Config>();
    }
    public static SpinachCore core;
    protected static ConfigRegistry registry;

    /**
     * Identifies the core by simple class name only.
     */
    private boolean isCorePlugin () {
        return this.getClass().getSimpleName().equals("SpinachCore");
    }

    public SpinachPlugin() {
        // Get/resolve the core plugin.
        if (isCorePlugin()) { 
            core = (SpinachCore)this;
            return; 
        }

        core = (SpinachCore)Bukkit.getPluginManager().getPlugin("SpinachCore");
    }

    public ConfigRegistry getRegistry () {
        return core.getRegistry();
    }

    protected void initializeConfiguration () {
        for (String config : providedConfigs().keySet()) {
            // Each provided config is registered under its map key, whose first dotted segment
            // becomes the base path in the registry.
            getRegistry().registerConfig(config, providedConfigs().get(config));
        }
    }

    protected Collection<SpinachCommandExecutor> getCommands () { return new LinkedList<SpinachCommandExecutor>(); }

    protected void loadCommands () {
        for (SpinachCommandExecutor command : getCommands()) {
            for (String commandName : command.getHandledCommands()) {
                try {
                    // A fresh executor is created reflectively for each command name, so executors
                    // need a public no-arg constructor; a name missing from plugin.yml makes
                    // getCommand return null, and the resulting exception is logged.
                    this.getCommand(commandName).setExecutor (command.getClass().newInstance());
                } catch (Exception ex) {
                    LogHelper.error(this.getClass(), "Exception loading command \"" + commandName + "\": " + ex.getMessage());
                }
            }
        }
    }

    protected void registerEvents () {}
    protected void preEnable() {}
    protected void postEnable () {}
    protected void preDisable () {}
    protected void postDisable () {}

    @Override
    public final void onEnable () {
        preEnable();
        loadCommands();
        registerEvents();
        // Configurations are registered before postEnable so subclasses can read their values
        // there, as SpinachCore does for SYSTEM.LOGLEVEL.
        initializeConfiguration();
        postEnable();
    }

    @Override
    public final void onDisable () {
        preDisable();

        // The core saves every registered configuration; other plugins save only the base paths
        // they provided.
        if (isCorePlugin()) {
            getRegistry().saveAll();
        } else {
            for (String config : providedConfigs().keySet()) {
                getRegistry().save(config);
            }
        }

        postDisable();
    }
}

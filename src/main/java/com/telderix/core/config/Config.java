/*
 * YAML configuration backed by a file, named by the subclass, in the core plugin's data folder.
 * Construction loads the file at once, so the core must be resolvable through SpinachCore.get()
 * before any Config is created. setValue reports the old and new values so that ConfigRegistry can
 * pass them to subscribers.
 */
package com.telderix.core.config;

import com.telderix.core.SpinachCore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

abstract public class Config extends YamlConfiguration {

    protected abstract String getFilename();

    protected SetPropResult setValue (String path, Object value) {
        SetPropResult result = new SetPropResult();

        // The previous value is captured before the write so subscribers can compare; a null
        // value, which removes the path, is reported as <deleted>.
        result.oldValue = this.getString(path);
        result.newValue = (value == null)?"<deleted>":value.toString();
        result.path = path;
        result.success = false;

        try {
            this.set(path, value);
            result.success = true;
        } catch (Exception ex) {
            // success stays false.
        }

        return result;
    }

    public ConfigurationSection getOrCreateSection (String path) {
        ConfigurationSection section = getConfigurationSection (path);

        if (section == null) {
            section = createSection(path);
        }

        return section;
    }

    protected File configFile;
    int moduleElement = 1;

    public Config () {
        reload();
    }

    public void reload () {
        configFile = new File(SpinachCore.get().getDataFolder(), this.getFilename());

        try {
            // A missing file leaves the contents untouched, which on first start means an empty
            // configuration.
            load(configFile);
        } catch (FileNotFoundException ex) {
            // configuration doesnt exist
        } catch (IOException ex) {
            Bukkit.getLogger().log(Level.SEVERE, "Cannot load " + configFile, ex);
        } catch (InvalidConfigurationException ex) {
            Bukkit.getLogger().log(Level.SEVERE, "Cannot load " + configFile, ex);
        }
    }

    public void save () {
        // Guards a Config whose file has not been set by reload.
        if (configFile == null) {
            return;
        }

        try {
            // Calls the inherited save(File) overload, not this method.
            save(configFile);
        } catch (IOException ex) {
            Logger.getLogger(JavaPlugin.class.getName()).log(Level.SEVERE, "Could not save to " + configFile, ex);
        }
    }
}

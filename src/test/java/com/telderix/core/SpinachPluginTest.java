/*
 * Declares a plug-in, Shop, on top of SpinachPlugin, with a config under the SHOP base path and a
 * shop command, and checks that it joins the running core. Its values pass through the shared
 * ConfigRegistry and land in shop.yml in the core's data folder when Shop is disabled. Its command
 * answers through the server's dispatch.
 */
package com.telderix.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.core.command.SpinachCommandExecutor;
import com.telderix.core.config.Config;
import com.telderix.core.config.ConfigRegistry;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.Test;

class SpinachPluginTest extends ServerTest {

    /** A caller's plug-in, loaded from src/test/resources/plugin.yml. */
    public static class Shop extends SpinachPlugin {
        @Override
        public Map<String, Config> providedConfigs() {
            // Maps the base path SHOP to ShopConfig, so a value set at SHOP.apples belongs to
            // shop.yml.
            return Map.of("SHOP", new ShopConfig());
        }

        @Override
        protected Collection<SpinachCommandExecutor> getCommands() {
            return List.of(new ShopCommand());
        }
    }

    public static class ShopConfig extends Config {
        @Override
        protected String getFilename() {
            return "shop.yml";
        }
    }

    public static class ShopCommand extends SpinachCommandExecutor {
        @Override
        public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
            sender.sendMessage("The shop is open.");
            return true;
        }

        @Override
        public Collection<String> getHandledCommands() {
            return List.of("shop");
        }
    }

    @Test
    void pluginFindsTheCoreAndSharesItsRegistry() throws Exception {
        assertSame(Bukkit.getPluginManager().getPlugin("SpinachCore"), SpinachPlugin.core);

        ConfigRegistry.INSTANCE.setValue("SHOP.apples", 3);
        // Setting a value alone writes nothing; the file appears only once Shop's onDisable runs.
        assertFalse(file("shop.yml").exists());
        Bukkit.getPluginManager().getPlugin("Shop").onDisable();
        assertTrue(read("shop.yml").contains("apples: 3"));

        output();
        assertTrue(server.dispatch(Bukkit.getServer().getConsoleSender(), "shop"));
        // The console sender's message reaches standard output with a trailing newline, which is
        // what output() returns.
        assertEquals("The shop is open.\n", output());
    }
}

/*
 * Bukkit command executor that also names the commands it should be bound to.
 */
package com.telderix.core.command;

import java.util.Collection;

import org.bukkit.command.CommandExecutor;

public abstract class SpinachCommandExecutor implements CommandExecutor {
    public abstract Collection<String> getHandledCommands();
}

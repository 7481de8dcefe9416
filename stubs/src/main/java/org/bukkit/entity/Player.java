// Stand-in for the Bukkit API (no registry here serves it): only the members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

/**
 * A player who is online.
 */
public interface Player extends OfflinePlayer, Entity, CommandSender {
    boolean isOp();
}

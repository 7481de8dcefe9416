/*
 * Handles the op-only spinach command, whose single argument save or reload writes out or rereads
 * every registered configuration.
 */
package com.telderix.core.command;

import com.telderix.core.SpinachCore;

import java.util.Arrays;
import java.util.Collection;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSpinach extends SpinachCommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Only players are checked for op; the console and other senders pass straight through.
        // Returning true after the refusal keeps Bukkit from adding usage text.
        if (sender instanceof Player) {
            Player player = (Player)sender;
            if (!player.isOp()) {
                //if it was a player (and not console) then make this restricted.
                player.sendMessage("That command is far too powerful for you.");
                return true;
            }
        }

        // Returning false for a missing or unrecognised argument makes Bukkit show the command's
        // usage; matching of the argument is case-sensitive.
        if (args == null || args.length < 1) {
            return false;
        }

        switch (args[0]) {
            case "save": {
                SpinachCore.core.getRegistry().saveAll();
                return true;
            }
            case "reload": {
                SpinachCore.core.getRegistry().reloadAll();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public Collection<String> getHandledCommands() {
        return Arrays.asList ("spinach");
    }

}

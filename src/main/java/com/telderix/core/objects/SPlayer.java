/*
 * Wraps an offline or online Bukkit player as an SEntity whose properties live under
 * PLAYER.bucket.id in the registry. Each constructor makes sure that section exists, and the
 * Player constructor also rejects NPCs. Location, messaging and targeting act only when the
 * wrapped player is online. Messages become a NarratedMessage or a FormattedMessage depending on
 * the sender name, and the scheduler can spread them over server ticks.
 */
package com.telderix.core.objects;

import com.telderix.core.SpinachCore;
import com.telderix.core.util.FormattedMessage;
import com.telderix.core.util.GeneralUtil;
import com.telderix.core.util.LocationHelper;
import com.telderix.core.util.NarratedMessage;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.BlockIterator;

public class SPlayer extends SEntity {
    /**
     * Null is tolerated by getName and getSaveName, which then return fallbacks.
     */
    protected OfflinePlayer player = null;

    private boolean isPlayer () {
        return player != null && player instanceof Player;
    }

    public SPlayer (OfflinePlayer player) {
        this.player = player;
        // Creating the section here gives every wrapped player a section under the PLAYER config
        // before its properties are read or written.
        SpinachCore.core.getRegistry().getOrCreateSection(getSaveName());
    }

    public SPlayer (UUID uuid) {
        this(Bukkit.getOfflinePlayer(uuid));
    }

    public SPlayer (Player player) {
        this((OfflinePlayer)player);

        // Ensure that we are never creating a SPlayer for an NPC.
        if (BukkitEntityIsNPC(player)) {
            throw new IllegalStateException("Cannot reference an NPC as a SPlayer.");
        }
    }
    
    public Player getPlayer () {
        if (this.player instanceof Player) {
            return (Player)this.player;
        }

        return null;
    }
    
    public Location getLocation () {
        if (this.isPlayer()) {
            return ((Player)player).getLocation();
        }

        return null;
    }
    
    public String getName () {
        if (player == null) {
            return "";
        }

        return player.getName();
    }

    // --
    // messaging methods
    //

    public void sendMessage(FormattedMessage message) {
        sendMessage(message.getMessage());
    }

    public void sendMessage(String message) {
        if (this.isPlayer()) {
            ((Player)this.player).sendMessage(message);
        }
    }

    public void sendMessage(String[] messages) {
        if (this.isPlayer()) {
            ((Player)this.player).sendMessage(messages);
        }
    }

    public void sendFormattedMessage(final String message, final String from) {
        sendFormattedMessage(message, from, null);
    }
    public void sendFormattedMessage(final String message, final String from, Map<String, String> extraTokens) {
        // A null or empty sender name selects a NarratedMessage; otherwise the sender, the
        // player's name and any extra tokens go into a FormattedMessage.
        if (from == null || from.isEmpty()) {
            sendMessage(new NarratedMessage(message, this.player.getName()));
        } else {
            sendMessage(new FormattedMessage(message, from, this.player.getName(), extraTokens));
        }
    }

    public void sendRandomMessage(List<String> messages, String from) {
        sendFormattedMessage(GeneralUtil.chooseRandomMessage(messages), from);
    }

    public void sendDelayedMessages (List<String> messages, String from) {
        sendDelayedMessages(messages, from, 1.0);
    }

    public void sendDelayedMessages (List<String> messages, final String from, double delaySeconds) {
        sendDelayedMessages(messages, from, delaySeconds, null);
    }

    public void sendDelayedMessages (List<String> messages, final String from, double delaySeconds, final Map<String,String> extraTokens) {
        for (int i = 0; i < messages.size(); i++) {
            final String message = messages.get(i);
            // Bukkit schedules in ticks at 20 per second, so message i waits i*delaySeconds*20
            // ticks, truncated; with a delay of 1.5 the third message (i=2) waits 60 ticks and the
            // first has delay 0.
            int schedTime = new Double(i*delaySeconds*20).intValue();
            Bukkit.getScheduler().scheduleSyncDelayedTask(SpinachCore.get(), new Runnable () {
                @Override
                public void run() {
                    sendFormattedMessage(message, from, extraTokens);
                }
            }, schedTime);
        }
    }

     public static SPlayer valueOf(String string) {
        // Null and invalid strings return a null player.
        if (string == null) { return null; }
        // Strings without a hyphen are rejected before parsing, and other malformed input makes
        // UUID.fromString throw IllegalArgumentException, which also yields null.
        if (string.indexOf('-') < 0) { return null; }

        // If it's not a valid player for the server, return null though.
        try {
            UUID uuid = UUID.fromString(string);
            if (uuid == null) { return null; }
            
            OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
            if (player == null) { return null; }

            return new SPlayer(player);
            
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String getSaveName() {
        if (player == null) {
            return "PLAYER.00.UNKNOWN";
        }

        // Hyphens are stripped and letters uppercased, so a UUID starting 0a1b2c3d gives
        // PLAYER.0A.0A1B2C3D and so on, grouping players by the first two hex digits.
        String baseID = player.getUniqueId().toString().toUpperCase().replace("-", "");
        return "PLAYER." + baseID.substring(0, 2) + "." + baseID;
    }

    public boolean isTarget (Entity entity, int range) {

        Player olplayer = null;
        if (player instanceof Player) {
            olplayer = (Player)player;
        } else {
            return false;
        }

        // Walks up to range blocks along the line of sight of the online player.
        BlockIterator bItr = new BlockIterator(olplayer, range);
        Location loc = entity.getLocation();
        while(bItr.hasNext()) {
            Block block = bItr.next();
            if(LocationHelper.inProximity2d(block.getLocation(), loc, 1.0) &&
                    LocationHelper.inProximity(block.getLocation(), loc, 3.0)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Base for wrappers around game entities that keep properties under a per-entity save name, plus a
 * check for NPCs using Bukkit metadata.
 */
package com.telderix.core.objects;

import com.telderix.core.properties.Propable;
import com.telderix.core.properties.SProperty;

import java.util.Calendar;

import org.bukkit.entity.Entity;

public abstract class SEntity implements Propable {

    public abstract String getSaveName();

    public static boolean BukkitEntityIsNPC (Entity entity) {
        // True only when the entity carries NPC metadata whose first value reads as true.
        return entity != null && entity.hasMetadata("NPC") && entity.getMetadata("NPC").get(0).asBoolean();
    }

    //-------------------------------------------------------------------------
    // Property Access.
    //-------------------------------------------------------------------------

    public String getPropertyPath (String key) {
        // Keys are lowercased, so Mood and mood share the path save-name.mood.
        return getSaveName() + "." + key.toLowerCase();
    }

    @Override
    public SProperty setProperty (String key, String value) {
        return new SProperty(getPropertyPath(key)).set(value);
    }
    
    @Override
    public SProperty getProperty (String key) {
        return new SProperty(getPropertyPath(key));
    }

    @Override
    public boolean hasProperty (String key) {
        return getProperty(key).isValid();
    }

    public void removeProperty (String key) {
        // Rather than deleting anything, gives the property an expiration of the current time in
        // milliseconds.
        new SProperty(getPropertyPath(key)).setExpiration(Calendar.getInstance().getTimeInMillis());
    }
}

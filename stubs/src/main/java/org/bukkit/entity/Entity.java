// Stand-in for the Bukkit API (no registry here serves it): only the members the plug-in calls.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.metadata.MetadataValue;

public interface Entity {
    Location getLocation();

    boolean hasMetadata(String key);

    /** The values set under the key, the first set first; empty where there are none. */
    List<MetadataValue> getMetadata(String key);

    void setMetadata(String key, MetadataValue value);
}

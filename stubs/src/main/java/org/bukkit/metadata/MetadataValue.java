// Stand-in for the Bukkit API (no registry here serves it): only the members the plug-in calls.
package org.bukkit.metadata;

public interface MetadataValue {
    boolean asBoolean();
}

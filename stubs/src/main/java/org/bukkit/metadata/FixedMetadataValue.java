// Stand-in for the Bukkit API (no registry here serves it): only the members the plug-in calls.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

/**
 * A value that a plug-in sets and that does not change.
 */
public class FixedMetadataValue implements MetadataValue {
    private final Object value;

    public FixedMetadataValue(Plugin owningPlugin, Object value) {
        this.value = value;
    }

    /** A Boolean as it is; any other value is true where its text is "true" in any case. */
    @Override
    public boolean asBoolean() {
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }
}

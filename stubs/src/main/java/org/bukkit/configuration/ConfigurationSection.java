// Stand-in for the Bukkit API (no registry here serves it): only the members the plug-in calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Values under dotted paths: "SYSTEM.LOGLEVEL" is the key LOGLEVEL in the section SYSTEM.
 */
public class ConfigurationSection {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    /** The section that holds the path's last key, made on the way where create is set, else null. */
    private ConfigurationSection parent(String[] keys, boolean create) {
        ConfigurationSection section = this;
        for (int i = 0; i < keys.length - 1 && section != null; i++) {
            Object child = section.values.get(keys[i]);
            if (!(child instanceof ConfigurationSection) && create) {
                child = new ConfigurationSection();
                section.values.put(keys[i], child);
            }
            section = child instanceof ConfigurationSection ? (ConfigurationSection) child : null;
        }
        return section;
    }

    public Object get(String path) {
        String[] keys = path.split("\\.");
        ConfigurationSection section = parent(keys, false);
        return section == null ? null : section.values.get(keys[keys.length - 1]);
    }

    /** A null value removes the key. */
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        ConfigurationSection section = parent(keys, value != null);
        if (value != null) {
            section.values.put(keys[keys.length - 1], value);
        } else if (section != null) {
            section.values.remove(keys[keys.length - 1]);
        }
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    /** The stored value's string form, or null where there is none. */
    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /** 0 where the value is no number. */
    public long getLong(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    /** The list's items as strings, or an empty list where the value is no list. */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<String>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    /** Null where the value is no section. */
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    public ConfigurationSection createSection(String path) {
        ConfigurationSection section = new ConfigurationSection();
        set(path, section);
        return section;
    }

    /** Replaces what is held with the map; nested maps become sections, and keys become strings. */
    protected void setValues(Map<?, ?> map) {
        values.clear();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Map) {
                ConfigurationSection section = new ConfigurationSection();
                section.setValues((Map<?, ?>) value);
                value = section;
            }
            values.put(String.valueOf(entry.getKey()), value);
        }
    }

    /** What is held as nested maps. */
    protected Map<String, Object> getValues() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            map.put(entry.getKey(), value instanceof ConfigurationSection ? ((ConfigurationSection) value).getValues() : value);
        }
        return map;
    }
}

// Stand-in for the Bukkit API (no registry here serves it): only the members the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * A configuration read from and written to a YAML file.
 */
public class YamlConfiguration extends ConfigurationSection {

    /**
     * Replaces what is held with the file's contents.
     *
     * @throws java.io.FileNotFoundException where the file is missing
     * @throws InvalidConfigurationException where the text is no YAML map
     */
    public void load(File file) throws IOException, InvalidConfigurationException {
        Object data;
        try (InputStream in = new FileInputStream(file)) {
            data = new Yaml().load(in);
        } catch (YAMLException ex) {
            throw new InvalidConfigurationException("Cannot parse " + file, ex);
        }
        if (data != null && !(data instanceof Map)) {
            throw new InvalidConfigurationException(file + " holds no map", null);
        }
        setValues(data == null ? Collections.emptyMap() : (Map<?, ?>) data);
    }

    /** Writes block-style YAML, making the file's folders first. */
    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(getValues(), out);
        }
    }
}

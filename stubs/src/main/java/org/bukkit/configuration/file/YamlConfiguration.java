// Stand-in for the Bukkit API, which no registry serves: only what the plug-in and the other stand-ins call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A configuration read from and written to a YAML file with SnakeYAML.
 */
public class YamlConfiguration extends MemorySection {

    /**
     * A missing file gives an empty configuration.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (!file.exists()) {
            return config;
        }

        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            // Malformed YAML makes SnakeYAML throw out of this method; Bukkit's logs it and
            // returns an empty configuration.
            Object values = new Yaml().load(reader);
            if (values instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) values).entrySet()) {
                    config.set(String.valueOf(entry.getKey()), entry.getValue());
                }
            }
        } catch (IOException e) {
            // A read error throws here; Bukkit's logs it and returns what was loaded.
            throw new IllegalArgumentException("Cannot load " + file, e);
        }
        return config;
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();

        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);

        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(this.toMap(), writer);
        }
    }
}

// Stand-in for the Bukkit API, which no registry serves: only what the plug-in and the other stand-ins call.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Values under dotted paths, such as "Messages.NoBooster.Type". A map that is set becomes a
 * nested section.
 */
public class MemorySection implements ConfigurationSection {

    private final Map<String, Object> map = new LinkedHashMap<>();

    @Override
    public boolean contains(String path) {
        return this.get(path) != null;
    }

    @Override
    public Object get(String path) {
        // Always splits at '.' with no defaults, where Bukkit's separator is configurable and
        // defaults fill missing paths.
        int dot = path.indexOf('.');
        if (dot < 0) {
            return this.map.get(path);
        }

        ConfigurationSection section = this.getConfigurationSection(path.substring(0, dot));
        return section == null ? null : section.get(path.substring(dot + 1));
    }

    @Override
    public String getString(String path) {
        Object value = this.get(path);
        return value == null ? null : String.valueOf(value);
    }

    @Override
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = this.get(path);

        if (value instanceof List) {
            // Every element becomes a string here; Bukkit's skips any that is not a string or
            // primitive wrapper.
            for (Object element : (List<?>) value) {
                list.add(String.valueOf(element));
            }
        }
        return list;
    }

    @Override
    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot >= 0) {
            String key = path.substring(0, dot);
            if (!(this.map.get(key) instanceof MemorySection)) {
                this.map.put(key, new MemorySection());
            }
            ((MemorySection) this.map.get(key)).set(path.substring(dot + 1), value);
        } else if (value instanceof Map) {
            // Bukkit's set stores a map as it is; here it becomes a nested section.
            MemorySection section = new MemorySection();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                section.set(String.valueOf(entry.getKey()), entry.getValue());
            }
            this.map.put(path, section);
        } else if (value == null) {
            this.map.remove(path);
        } else {
            this.map.put(path, value);
        }
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = this.get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    /**
     * The values as plain nested maps, the form a YAML file is written from.
     */
    protected Map<String, Object> toMap() {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : this.map.entrySet()) {
            Object value = entry.getValue();
            values.put(entry.getKey(), value instanceof MemorySection ? ((MemorySection) value).toMap() : value);
        }
        return values;
    }
}

// Stand-in for the Bukkit API, which no registry serves: only what the plug-in and the other stand-ins call.
package org.bukkit.configuration;

import java.util.List;

public interface ConfigurationSection {

    boolean contains(String path);

    Object get(String path);

    String getString(String path);

    List<String> getStringList(String path);

    void set(String path, Object value);

    ConfigurationSection getConfigurationSection(String path);
}

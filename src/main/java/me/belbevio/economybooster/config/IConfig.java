/*
 * Holds one YamlConfiguration loaded from a file under the plugin's data folder and forwards reads
 * and writes to it. set changes only memory until save writes it out. reload replaces the
 * in-memory copy with what is on disk, dropping any sets not yet saved.
 */
package me.belbevio.economybooster.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * One YAML file in the plugin's data folder, read when built and on reload, written on save.
 */
public class IConfig {

    private final Plugin plugin;
    private final File file;

    private YamlConfiguration config;

    public IConfig(Plugin plugin, String path) {
        this.plugin = plugin;
        this.file = new File(plugin.getDataFolder(), path);
        this.reload();
    }

    public void reload() {
        // Bukkit's loadConfiguration gives an empty configuration rather than an error when the
        // file is missing, so a first start begins with nothing set.
        this.config = YamlConfiguration.loadConfiguration(this.file);
    }

    /**
     * Write failures are logged, so the loaded values stay in use.
     */
    public void save() {
        try {
            this.config.save(this.file);
        } catch (IOException e) {
            this.plugin.getLogger().severe("Could not save " + this.file + ": " + e.getMessage());
        }
    }

    public boolean contains(String path) {
        return this.config.contains(path);
    }

    public String getString(String path) {
        return this.config.getString(path);
    }

    public void set(String path, Object value) {
        this.config.set(path, value);
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return this.config.getConfigurationSection(path);
    }
}

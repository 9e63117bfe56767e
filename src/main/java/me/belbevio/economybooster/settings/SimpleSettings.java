/*
 * Owns one IConfig and the list of registered settings that load from it. Each load is followed by
 * a save, so values written during load reach the disk. reload reads the file again and reloads
 * every setting in registration order.
 */
package me.belbevio.economybooster.settings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.belbevio.economybooster.config.IConfig;

import org.bukkit.plugin.Plugin;

/**
 * Settings kept in one config file. A setting is loaded as soon as it is registered, because
 * subclasses register their fields after this constructor has returned, and the file is saved so
 * the defaults that load writes reach the disk.
 */
public class SimpleSettings<T extends Setting> implements Settings<T> {

    private final List<T> settings = new ArrayList<>();

    private final Plugin plugin;
    private final IConfig config;

    public SimpleSettings(Plugin plugin, String path) {
        this.plugin = plugin;
        this.config = new IConfig(plugin, path);
    }

    @Override
    public Plugin getPlugin() {
        return plugin;
    }

    @Override
    public IConfig getConfig() {
        return config;
    }

    @Override
    public T register(T setting) {
        // Added before loading, so a setting registered twice is loaded twice now and again on
        // every reload.
        this.settings.add(setting);
        setting.load(this.config);
        this.config.save();
        return setting;
    }

    @Override
    public void reload() {
        this.config.reload();

        for (T setting : this.settings) {
            setting.load(this.config);
        }

        // Saved once after all loads, so one write covers every setting; a failed save is only
        // logged by IConfig.
        this.config.save();
    }

    @Override
    public Collection<T> getSettings() {
        return settings;
    }
}

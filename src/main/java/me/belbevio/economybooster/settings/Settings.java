package me.belbevio.economybooster.settings;

import java.util.Collection;

import me.belbevio.economybooster.config.IConfig;

import org.bukkit.plugin.Plugin;

/**
 * Registry of settings for one plugin. register returns its argument so a field can be declared
 * and registered in one expression.
 */
public interface Settings<T> {

    /**
     * Get the Plugin to read from
     *
     * @return the plugin
     */
    Plugin getPlugin();

    /**
     * Get the IConfig file to read from
     *
     * @return the config
     */
    IConfig getConfig();

    /**
     * Register a Setting
     *
     * @param setting to register
     */
    T register(T setting);

    /**
     * Reload all settings
     */
    void reload();

    /**
     * Get all settings
     *
     * @return all settings
     */
    Collection<T> getSettings();

}

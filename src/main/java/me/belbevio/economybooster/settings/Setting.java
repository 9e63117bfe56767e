package me.belbevio.economybooster.settings;

import me.belbevio.economybooster.config.IConfig;

/**
 * One value stored under a config path, with a default to fall back on. get returns what load
 * produced.
 */
public interface Setting<T> {

    /**
     * Get the path of this setting
     *
     * @return the path
     */
    String getPath();

    /**
     * Get the default value of this setting
     *
     * @return the default
     */
    T getDefault();

    /**
     * Load this setting
     *
     * @param config the config to read from
     */
    void load(IConfig config);

    /**
     * Get the loaded setting
     *
     * @return the setting
     */
    T get();

}

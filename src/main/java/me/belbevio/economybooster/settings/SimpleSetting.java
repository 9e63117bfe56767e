/*
 * Keeps a setting's config path and fallback value. get returns null until a subclass's load has
 * assigned loaded.
 */
package me.belbevio.economybooster.settings;

/**
 * A setting whose load, written by each subclass, stores its value in loaded.
 */
public abstract class SimpleSetting<T> implements Setting<T> {

    private final String path;
    private final T defaultSetting;

    /**
     * Written by subclasses on every load, so a settings reload replaces it.
     */
    protected T loaded;

    public SimpleSetting(String path, T defaultSetting) {
        this.path = path;
        this.defaultSetting = defaultSetting;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public T getDefault() {
        return defaultSetting;
    }

    @Override
    public T get() {
        return loaded;
    }
}

/*
 * Holds general plugin configuration, currently one item setting. That setting is built as an
 * anonymous SimpleSetting whose load reads a CustomItem from its config section, or serializes the
 * default into the config when the section is absent.
 */
package me.belbevio.economybooster.settings;

import me.belbevio.economybooster.config.IConfig;

import org.bukkit.Material;
import org.bukkit.plugin.Plugin;

import us.swiftex.custominventories.utils.CustomItem;

public class PluginSettings extends SimpleSettings<Setting> {

    public PluginSettings(Plugin plugin, String path) {
        super(plugin, path);
    }

    public final Setting<CustomItem> INVENTORY_ITEM = this.register(new SimpleSetting<CustomItem>("Configuration.InventoryItem", CustomItem.builder(Material.ENDER_PEARL)
            .setName("&bBooster")
            .setLore(new String[] { "&bMultiplier : &7{booster}" }).build()) {

        @Override
        public void load(IConfig config) {
            if (config.contains(this.getPath())) {
                // Reads the whole section at this path, so the item must be stored as a section in
                // the format CustomItem.serialize produces.
                this.loaded = CustomItem.deserialize(config.getConfigurationSection(this.getPath()));
            } else {
                config.set(this.getPath(), CustomItem.serialize(this.getDefault()));
                this.loaded = this.getDefault();
            }
        }
    });
}

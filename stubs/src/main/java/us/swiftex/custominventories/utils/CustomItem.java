// Stand-in for the CustomInventories library, which no registry serves: only what the plug-in calls.
package us.swiftex.custominventories.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * An item template: material, name and lore with '&' color codes and local variables, made into
 * an ItemStack for each player who sees it.
 */
public class CustomItem implements Cloneable {

    private final Material material;
    private String name;
    private List<String> lore = new ArrayList<>();
    private boolean glow;
    private List<LocalVariable> variables = new ArrayList<>();

    private CustomItem(Material material) {
        this.material = material;
    }

    public static Builder builder(Material material) {
        return new Builder(material);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public void setItemGlow(boolean glow) {
        this.glow = glow;
    }

    public void registerLocalVariable(LocalVariable variable) {
        this.variables.add(variable);
    }

    public ItemStack toItemStack(Player player) {
        ItemStack item = new ItemStack(this.material);
        ItemMeta meta = item.getItemMeta();

        if (this.name != null) {
            meta.setDisplayName(this.replace(this.name, player));
        }

        List<String> lines = new ArrayList<>();
        for (String line : this.lore) {
            lines.add(this.replace(line, player));
        }
        meta.setLore(lines);

        if (this.glow) {
            meta.addEnchant(Enchantment.DURABILITY, 1, true);
        }
        item.setItemMeta(meta);
        return item;
    }

    private String replace(String text, Player player) {
        for (LocalVariable variable : this.variables) {
            text = text.replace(variable.getText(), variable.getReplacement(player));
        }
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * The copy shares the lore list but has its own local variables.
     */
    @Override
    public CustomItem clone() {
        try {
            CustomItem item = (CustomItem) super.clone();
            item.variables = new ArrayList<>(this.variables);
            return item;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static Map<String, Object> serialize(CustomItem item) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("Material", item.material.name());
        values.put("Name", item.name);
        values.put("Lore", item.lore);
        return values;
    }

    public static CustomItem deserialize(ConfigurationSection section) {
        CustomItem item = new CustomItem(Material.valueOf(section.getString("Material")));
        item.name = section.getString("Name");
        item.lore = section.getStringList("Lore");
        return item;
    }

    public static class Builder {

        private final CustomItem item;

        private Builder(Material material) {
            this.item = new CustomItem(material);
        }

        public Builder setName(String name) {
            this.item.name = name;
            return this;
        }

        public Builder setLore(String[] lore) {
            this.item.lore = new ArrayList<>(Arrays.asList(lore));
            return this;
        }

        public CustomItem build() {
            return item;
        }
    }
}

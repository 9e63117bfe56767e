// Stand-in for the CustomInventories library, which no registry serves: only what the plug-in calls.
package us.swiftex.custominventories.inventories;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.java.JavaPlugin;

import us.swiftex.custominventories.icons.Icon;

/**
 * A menu of icons. A click in it is cancelled and runs the clicked icon for the player who
 * clicked; the click listener is registered when a menu first opens on a server.
 */
public class CustomInventory implements InventoryHolder {

    private static Server listening;

    private final int size;
    private final String title;
    private final List<Icon> icons;

    private Inventory inventory;

    public CustomInventory(int size, String title, List<Icon> icons) {
        this.size = size;
        this.title = title;
        this.icons = icons;
    }

    public void openInventory(Player player) {
        if (listening != Bukkit.getServer()) {
            listening = Bukkit.getServer();
            Bukkit.getPluginManager().registerEvents(new ClickListener(), JavaPlugin.getProvidingPlugin(CustomInventory.class));
        }

        this.inventory = Bukkit.createInventory(this, this.size, ChatColor.translateAlternateColorCodes('&', this.title));
        for (int slot = 0; slot < this.icons.size(); slot++) {
            this.inventory.setItem(slot, this.icons.get(slot).getItem(player));
        }
        player.openInventory(this.inventory);
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    private static class ClickListener implements Listener {

        @EventHandler
        public void onClick(InventoryClickEvent event) {
            if (event.getInventory().getHolder() instanceof CustomInventory) {
                event.setCancelled(true);

                List<Icon> icons = ((CustomInventory) event.getInventory().getHolder()).icons;
                if (event.getRawSlot() >= 0 && event.getRawSlot() < icons.size()) {
                    icons.get(event.getRawSlot()).onClick((Player) event.getWhoClicked());
                }
            }
        }
    }
}

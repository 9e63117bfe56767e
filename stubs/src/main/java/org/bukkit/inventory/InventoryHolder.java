// Stand-in for the Bukkit API, which no registry serves: only what the plug-in and the other stand-ins call.
package org.bukkit.inventory;

public interface InventoryHolder {

    Inventory getInventory();
}

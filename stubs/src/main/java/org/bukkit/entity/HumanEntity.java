// Stand-in for the Bukkit API, which no registry serves: only what the plug-in and the other stand-ins call.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity {

    String getName();

    /**
     * Returns void here; Bukkit's returns an InventoryView.
     */
    void openInventory(Inventory inventory);

    void closeInventory();
}

// Stand-in for the CustomInventories library, which no registry serves: only what the plug-in calls.
package us.swiftex.custominventories.icons;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface Icon {

    /**
     * The item as the player who sees the menu is shown it.
     */
    ItemStack getItem(Player player);

    void onClick(Player player);
}

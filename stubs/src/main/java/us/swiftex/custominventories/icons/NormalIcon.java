// Stand-in for the CustomInventories library, which no registry serves: only what the plug-in calls.
package us.swiftex.custominventories.icons;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import us.swiftex.custominventories.actions.ClickAction;
import us.swiftex.custominventories.utils.CustomItem;

/**
 * An item that runs its click actions, in order, for the player who clicks it.
 */
public class NormalIcon implements Icon {

    private final List<ClickAction> actions = new ArrayList<>();
    private final CustomItem item;

    public NormalIcon(CustomItem item) {
        this.item = item;
    }

    public NormalIcon addClickAction(ClickAction action) {
        this.actions.add(action);
        return this;
    }

    @Override
    public ItemStack getItem(Player player) {
        return this.item.toItemStack(player);
    }

    @Override
    public void onClick(Player player) {
        for (ClickAction action : this.actions) {
            action.execute(player);
        }
    }
}

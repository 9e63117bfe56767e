// Stand-in for the CustomInventories library, which no registry serves: only what the plug-in calls.
package us.swiftex.custominventories.utils;

import org.bukkit.entity.Player;

/**
 * A placeholder of one item, replaced for the player who sees it.
 */
public interface LocalVariable {

    String getText();

    String getReplacement(Player player);
}

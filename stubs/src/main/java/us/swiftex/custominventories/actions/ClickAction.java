// Stand-in for the CustomInventories library, which no registry serves: only what the plug-in calls.
package us.swiftex.custominventories.actions;

import org.bukkit.entity.Player;

public interface ClickAction {

    void execute(Player player);
}

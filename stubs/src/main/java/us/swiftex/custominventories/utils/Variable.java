// Stand-in for the CustomInventories library, which no registry serves: only what the plug-in calls.
package us.swiftex.custominventories.utils;

import org.bukkit.entity.Player;

public class Variable {

    private Variable() { }

    /**
     * {name} becomes the player's name.
     */
    public static String replace(String text, Player player) {
        return text.replace("{name}", player.getName());
    }
}

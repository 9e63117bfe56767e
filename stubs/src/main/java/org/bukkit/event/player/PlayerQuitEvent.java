// Stand-in for the Bukkit API, which no registry serves: only what the plug-in and the other stand-ins call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {

    /**
     * No quit message here; Bukkit's event also carries one.
     */
    public PlayerQuitEvent(Player player) {
        super(player);
    }
}

/*
 * Ties player data to the session. A join hands the player's UUID and current name to the data
 * manager's load, and a quit hands the UUID to unload. The handlers only run once this listener
 * has been registered with Bukkit.
 */
package me.belbevio.economybooster.events;

import me.belbevio.economybooster.BoosterCore;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Loads a player's data on join and unloads it, writing or deleting the file, on quit.
 */
public class Events implements Listener {

    private final BoosterCore plugin;

    public Events(BoosterCore plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // The stored name is kept current for a player who was renamed.
        this.plugin.getDataManager().load(player.getUniqueId(), player.getName()).setName(player.getName());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        this.plugin.getDataManager().unload(event.getPlayer().getUniqueId());
    }
}

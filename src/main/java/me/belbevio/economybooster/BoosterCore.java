/*
 * Bukkit plugin entry point that builds the settings, messages, player data and booster managers
 * when enabled, then wires the event listeners and the booster command tree to them. On disable it
 * tears these down again. Other classes reach the shared objects through the getters or the static
 * instance.
 */
package me.belbevio.economybooster;

import me.belbevio.economybooster.booster.BoosterManager;
import me.belbevio.economybooster.commands.defaults.BoosterCommand;
import me.belbevio.economybooster.data.PlayerDataManager;
import me.belbevio.economybooster.events.Events;
import me.belbevio.economybooster.settings.Messages;
import me.belbevio.economybooster.settings.PluginSettings;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class BoosterCore extends JavaPlugin {

    private static BoosterCore instance;

    private PluginSettings settings;
    private Messages messages;

    private PlayerDataManager dataManager;
    private BoosterManager boosterManager;

    @Override
    public void onEnable() {
        instance = this;

        // Settings and messages are loaded first because the booster manager's repeating task and
        // the commands read them.
        this.settings = new PluginSettings(this, "config.yml");
        this.messages = new Messages(this, "messages.yml");

        this.dataManager = new PlayerDataManager(this);
        this.dataManager.loadPlayers();

        this.boosterManager = new BoosterManager(this);
        // The ticking task starts before listeners and commands are registered, so the manager
        // already exists when anything can activate a booster.
        this.boosterManager.start();

        this.getServer().getPluginManager().registerEvents(new Events(this), this);
        new BoosterCommand(this).register();
    }

    @Override
    public void onDisable() {
        // Open inventories are closed first, so no booster menu stays open while data is unloaded
        // and the task is stopped.
        for (Player player : Bukkit.getOnlinePlayers()) {
            player.closeInventory();
        }

        // Null checks let shutdown go on when enabling stopped before these managers were built.
        if (this.dataManager != null) {
            this.dataManager.unloadPlayers();
        }

        if (this.boosterManager != null) {
            this.boosterManager.stop();
        }

        instance = this;
    }

    public static BoosterCore getInstance() {
        return instance;
    }

    public PluginSettings getSettings() {
        return settings;
    }

    public Messages getMessages() {
        return messages;
    }

    public PlayerDataManager getDataManager() {
        return dataManager;
    }

    public BoosterManager getBoosterManager() {
        return boosterManager;
    }
}

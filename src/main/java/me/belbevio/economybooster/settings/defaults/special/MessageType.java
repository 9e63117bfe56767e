package me.belbevio.economybooster.settings.defaults.special;

import me.belbevio.economybooster.utils.ActionBar;
import me.belbevio.economybooster.utils.Title;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 *
 * This enum stores the different type of messages:
 * CHAT: Chat messages using the player.sendMessage
 * ACTION_BAR: ActionBar messages above hotbar
 * TITLE: Title messages
 *
 */
public enum MessageType {
    CHAT,
    ACTION_BAR,
    TITLE;

    /**
     * Send a message to a player
     *
     * @param player that will receive the message
     * @param message to send
     */
    public void send(Player player, String message) {
        // There is no default branch, so a constant without a case here sends nothing.
        switch (this) {
            case CHAT:
                player.sendMessage(message);
                break;
            case ACTION_BAR:
                ActionBar.sendActionBar(player, message);
                break;
            case TITLE:
                // A new Title is built for every call.
                new Title(message).send(player);
                break;
        }
    }

    /**
     * Broadcast a message
     *
     * @param message to send
     */
    public void broadcast(String message) {
        // Sends to each online player in turn. The message is passed as given, with no color
        // translation at this level.
        for (Player player : Bukkit.getOnlinePlayers()) {
            send(player, message);
        }
    }
}

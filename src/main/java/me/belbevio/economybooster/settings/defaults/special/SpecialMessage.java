package me.belbevio.economybooster.settings.defaults.special;

import me.belbevio.economybooster.booster.Booster;
import me.belbevio.economybooster.utils.Utils;
import me.belbevio.economybooster.utils.variables.BoosterVariables;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import us.swiftex.custominventories.utils.Variable;

/**
 * Immutable pair of a delivery type and raw text using '&' color codes.
 */
public class SpecialMessage {

    private final MessageType type;
    private final String message;

    public SpecialMessage(MessageType type, String message) {
        this.type = type;
        this.message = message;
    }

    /**
     * Get the {@link MessageType} of this message
     *
     * @return the MessageType
     */
    public MessageType getType() {
        return this.type;
    }

    /**
     * Get the message
     *
     * @return the message
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * Get the colored message
     *
     * @return the colored message
     */
    public String getColored() {
        // Color is translated on every call. The stored text stays as read from the config.
        return Utils.color(this.message);
    }

    /**
     * Send this message to a player
     *
     * @param player to send
     */
    public void send(Player player) {
        this.type.send(player, this.getColored());
    }

    /**
     * Send this message to a player
     *
     * @param player to send
     * @param booster to replace the variables
     */
    public void send(Player player, Booster booster) {
        // Color is applied before and after substitution, so '&' codes inside replacement values,
        // such as an owner name, are also translated.
        String message = Utils.color(BoosterVariables.replace(booster, this.getColored()));
        this.type.send(player, message);
    }

    /**
     * Send this message to a player
     *
     * @param player to send
     * @param booster to replace the variables
     * @param other player to replace variables
     */
    public void send(Player player, Booster booster, Player other) {
        // Booster placeholders are replaced first, then those for the other player, and the result
        // is colored once more.
        String message = Utils.color(Variable.replace(BoosterVariables.replace(booster, this.getColored()), other));
        this.type.send(player, message);
    }

    /**
     * Broadcast this message
     */
    public void broadcast() {
        // Every player gets the same text, and no placeholders are replaced.
        for (Player player : Bukkit.getOnlinePlayers()) {
            this.send(player);
        }
    }

    /**
     * Broadcast this message
     *
     * @param booster to replace the variables
     */
    public void broadcast(Booster booster) {
        // Placeholders are replaced again for each player, so {remaining_time} is computed at
        // every send.
        for (Player player : Bukkit.getOnlinePlayers()) {
            this.send(player, booster);
        }
    }

    /**
     * Broadcast this message
     *
     * @param booster to replace the variables
     * @param other player to replace variables
     */
    public void broadcast(Booster booster, Player other) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            this.send(player, booster, other);
        }
    }

}

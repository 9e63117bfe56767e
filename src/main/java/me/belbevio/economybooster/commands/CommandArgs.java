/*
 * Wraps a command's sender and the arguments left after ICommand has stripped any subcommand
 * names, so handlers read them by position. Numbers are parsed through CastUtils, and player names
 * are resolved through Bukkit.
 */
package me.belbevio.economybooster.commands;

import java.util.Arrays;

import me.belbevio.economybooster.utils.CastUtils;
import me.belbevio.economybooster.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The sender and the arguments that follow the command's own name.
 */
public class CommandArgs {

    /**
     * Set once from args, so it always equals the array's length. The getters index the array
     * without checks, so an index at or past length throws ArrayIndexOutOfBoundsException.
     */
    public final int length;

    private final CommandSender sender;
    private final String[] args;

    public CommandArgs(CommandSender sender, String[] args) {
        this.sender = sender;
        this.args = args;
        this.length = args.length;
    }

    public String getString(int index) {
        return this.args[index];
    }

    public int getInt(int index) throws CastUtils.FormatException {
        return CastUtils.toInt(this.args[index]);
    }

    public double getDouble(int index) throws CastUtils.FormatException {
        return CastUtils.toDouble(this.args[index]);
    }

    /**
     * The online player named by that argument, or null.
     */
    public Player getPlayer(int index) {
        return Bukkit.getPlayerExact(this.args[index]);
    }

    /**
     * The sender as a player, for commands that run only in game.
     */
    public Player getPlayer() {
        // The cast throws ClassCastException for the console, so this is only reached from
        // commands whose in-game flag has already turned other senders away.
        return (Player) this.sender;
    }

    public CommandSender getSender() {
        return sender;
    }

    public String join(String separator, int from) {
        // Joins from that index to the end. With from equal to length the result is empty, and a
        // from past length makes subList throw.
        return String.join(separator, Arrays.asList(this.args).subList(from, this.args.length));
    }

    public void sendMessage(String message) {
        this.sender.sendMessage(Utils.color(message));
    }
}

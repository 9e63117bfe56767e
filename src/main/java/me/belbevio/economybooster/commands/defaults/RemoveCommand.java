/*
 * Handles the remove subcommand. Given an online player and a numeric ID, it deletes the booster
 * at that index of the player's stored list. If that booster was the global active one, it also
 * clears it.
 */
package me.belbevio.economybooster.commands.defaults;

import me.belbevio.economybooster.BoosterCore;
import me.belbevio.economybooster.booster.Booster;
import me.belbevio.economybooster.commands.CommandArgs;
import me.belbevio.economybooster.commands.ICommand;
import me.belbevio.economybooster.data.PlayerData;
import me.belbevio.economybooster.utils.CastUtils;
import me.belbevio.economybooster.utils.Permissions;

import org.bukkit.entity.Player;

public class RemoveCommand extends ICommand {

    public RemoveCommand(BoosterCore plugin) {
        super(plugin, "remove");
        this.setPermission(Permissions.REMOVE_COMMAND);
    }

    @Override
    public String getUsage() {
        return super.getUsage() + " &b<player> <ID>";
    }

    @Override
    public void onCommand(CommandArgs args) {
        // Takes exactly two arguments: player name and ID.
        if (args.length == 2) {
            Player player = args.getPlayer(0);

            if (player == null) {
                args.sendMessage("&cThe player with the name &4" + args.getString(0) + " &cisn't online");
                return;
            }

            try {
                int id = args.getInt(1);

                if (id < 0) {
                    args.sendMessage("&cThe ID can't be lower than 0");
                } else {
                    PlayerData playerData = this.getPlugin().getDataManager().load(player.getUniqueId(), player.getName());

                    // Valid IDs run from 0 to one less than the list size: with three boosters, ID
                    // 2 removes the last one and ID 3 is rejected.
                    if (id < playerData.getBoosters().size()) {
                        // The booster is fetched before removal so it can be compared with the
                        // active one afterwards.
                        Booster booster = playerData.getBoosters().get(id);

                        playerData.getBoosters().remove(id);

                        // Compares by identity, so only the very object set as active matches, not
                        // another booster that is merely equal by creation time;
                        // setActiveBooster(null) skips the start logic and only clears the field.
                        if (this.getPlugin().getBoosterManager().getActiveBooster() == booster) {
                            this.getPlugin().getBoosterManager().setActiveBooster(null); // Set the active booster to null if the removed booster is the active one
                        }

                        args.sendMessage("&aYou removed from the player &b" + player.getName() + " &aa Booster with the ID &3" + id);
                    } else {
                        args.sendMessage("&cThat player doesn't have any Booster with the ID &4" + id);
                    }
                }

            } catch (CastUtils.FormatException e) {
                args.sendMessage("&cThe ID &4" + args.getString(1) + " &cis invalid");
            }

        } else {
            args.sendMessage("&cInvalid usage : \n &7" + this.getUsage());
        }
    }
}

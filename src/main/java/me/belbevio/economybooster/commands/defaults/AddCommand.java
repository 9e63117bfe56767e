/*
 * Handles the add subcommand. It parses a target (one online player or all), a multiplier, a
 * duration and an optional owner label. It then creates a new, unused Booster for each target,
 * stores it in that player's data and tells both them and the sender.
 */
package me.belbevio.economybooster.commands.defaults;

import me.belbevio.economybooster.BoosterCore;
import me.belbevio.economybooster.booster.Booster;
import me.belbevio.economybooster.commands.CommandArgs;
import me.belbevio.economybooster.commands.ICommand;
import me.belbevio.economybooster.utils.CastUtils;
import me.belbevio.economybooster.utils.Permissions;
import me.belbevio.economybooster.utils.TimeUtils;
import me.belbevio.economybooster.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class AddCommand extends ICommand {

    public AddCommand(BoosterCore plugin) {
        super(plugin, "add");
        this.setPermission(Permissions.ADD_COMMAND);
    }

    @Override
    public String getUsage() {
        return super.getUsage() + " &b<player|all> <multiplier> <duration> &3(owner)";
    }

    @Override
    public void onCommand(CommandArgs args) {
        // Needs at least three arguments (target, multiplier and duration); anything after them
        // becomes the owner label.
        if (args.length > 2) {
            final String type = args.getString(0);
            // Stays null for the all target; only the single-player branch uses it.
            Player player = null;

            if (!type.equalsIgnoreCase("all")) {
                if ((player = args.getPlayer(0)) == null) {
                    args.sendMessage("&cThe player &4" + args.getString(0) + " &cisn't online");
                    return;
                }
            }

            // The nested tries tell which argument failed: the outer catch reports a bad
            // multiplier and the inner one a bad duration.
            try {
                double multiplier = args.getDouble(1);

                try {
                    // Commas become spaces so that a duration with several parts can be passed as
                    // one argument, since command arguments are split on spaces.
                    String time = args.getString(2).replace(",", " ");
                    long duration = TimeUtils.getTime(time);

                    // Owner words are rejoined with single spaces, and {name} in them is later
                    // replaced by each recipient's name; with no owner, the recipient's name is
                    // used.
                    String owner = args.length > 3 ? args.join(" ", 3) : null;
                    if (type.equalsIgnoreCase("all")) {

                        for (Player online : Bukkit.getOnlinePlayers()) {
                            // Each online player gets a separate Booster object, whose creation
                            // time is taken when it is built.
                            Booster booster = new Booster(this.getPlugin(), owner == null ? online.getName() : owner.replace("{name}", online.getName()), multiplier, duration);
                            this.getPlugin().getDataManager().load(online.getUniqueId(), online.getName()).addBooster(booster);
                            online.sendMessage(Utils.color("&aYou have a new booster! Check it out using &b/boosters"));
                        }

                        // The sender gets this success message even when no one is online and
                        // nothing was given.
                        if (owner == null) {
                            args.sendMessage("&aYou gave a Booster (&b" + multiplier + "&a,&2 " + Utils.msToString(duration) + "&a)" + " to all Online players");
                        } else {
                            args.sendMessage("&aYou gave a Booster (&f" + owner + "&a,&b " + multiplier + "&a,&2 " + Utils.msToString(duration) + "&a)" + " to all Online players");
                        }
                    } else {
                        owner = owner == null ? player.getName() : owner.replace("{name}", player.getName());
                        Booster booster = new Booster(this.getPlugin(), owner, multiplier, duration);
                        this.getPlugin().getDataManager().load(player.getUniqueId(), player.getName()).addBooster(booster);
                        args.sendMessage("&aYou gave a Booster (&f" + owner + "&a,&b " + multiplier + "&a,&2 " + Utils.msToString(duration) + "&a)" + " to &b" + player.getName());
                        player.sendMessage(Utils.color("&aYou have a new booster! Check it out using &b/boosters"));
                    }

                } catch (CastUtils.FormatException e) {
                    args.sendMessage("&cThe duration &4" + args.getString(2) + " &cis invalid");
                }

            } catch (CastUtils.FormatException e) {
                args.sendMessage("&cThe multiplier &4" + args.getString(1) + " &cis invalid");
            }
        } else {
            args.sendMessage("&cInvalid usage : \n &7" + this.getUsage());
        }
    }
}

/*
 * Implements the "set" subcommand, which replaces the global active booster with a new one built
 * from a multiplier, a duration and an optional owner. The sender must be in game and hold the set
 * permission. The previous booster is taken off the manager and reset unless it has been both used
 * and expired. The new booster is then installed and broadcast, and the sender is sent a summary.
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

import org.bukkit.entity.Player;

public class SetCommand extends ICommand {

    public SetCommand(BoosterCore plugin) {
        super(plugin, "set");
        setPermission(Permissions.SET_COMMAND);
        setOnlyInGame(true);
    }

    @Override
    public String getUsage() {
        return super.getUsage() + " &b<multiplier> <duration> &3(owner)";
    }

    @Override
    public void onCommand(CommandArgs args) {
        // At least two arguments are needed: index 0 is the multiplier and index 1 is the
        // duration. Anything from index 2 onward becomes the owner.
        if (args.length > 1) {
            Player player = args.getPlayer();
            double multiplier;

            // A bad multiplier is caught on its own so the error message can quote argument 0. The
            // later catch block only reports the duration.
            try {
                multiplier = args.getDouble(0);
            } catch (CastUtils.FormatException ex){
                args.sendMessage("&cThe multiplier &4" + args.getString(0) + " &cis invalid");
                return;
            }

            try {
                // Commas become spaces, so a duration typed as one argument like "1h,30m" reaches
                // the parser as "1h 30m".
                String time = args.getString(1).replace(",", " ");

                long duration = TimeUtils.getTime(time);
                // For "set 2 1h Some Name" the owner is "Some Name", joined from index 2. With no
                // third argument the sender's name is used.
                String owner = args.length > 2 ? args.join(" ", 2) : player.getName();

                Booster booster = this.getPlugin().getBoosterManager().getActiveBooster();
                // The slot is cleared before the old booster is reset and before the replacement
                // is built.
                this.getPlugin().getBoosterManager().setActiveBooster(null);

                if (booster != null) {
                    // A booster is skipped here only when it is both used and expired. One that is
                    // unused, or used but still running, gets reset.
                    if (!booster.isUsed() || !booster.expired()) {
                        booster.reset();
                    }
                }

                booster = new Booster(this.getPlugin(), owner, multiplier, duration);
                this.getPlugin().getBoosterManager().setActiveBooster(booster);

                this.getPlugin().getMessages().BOOSTER_ACTIVATE.get().broadcast(booster, args.getPlayer());

                args.sendMessage("&aGlobal booster created (&f" + owner + "&a,&b " + multiplier + "&a,&2 " + Utils.msToString(duration) + "&a)");
            } catch (CastUtils.FormatException ex){
                args.sendMessage("&cThe duration &4" + args.getString(1) + " &cis invalid");
            }
        }else{
            args.sendMessage("&cInvalid usage : \n &7" + getUsage());
        }
    }
}

/*
 * Implements the "stop" subcommand, which removes the global active booster. A booster that is
 * still unused or unexpired is reset first. The sender is told whether anything was stopped.
 */
package me.belbevio.economybooster.commands.defaults;

import me.belbevio.economybooster.BoosterCore;
import me.belbevio.economybooster.booster.Booster;
import me.belbevio.economybooster.commands.CommandArgs;
import me.belbevio.economybooster.commands.ICommand;
import me.belbevio.economybooster.utils.Permissions;

public class StopCommand extends ICommand {

    public StopCommand(BoosterCore plugin) {
        super(plugin, "stop");
        setPermission(Permissions.STOP_COMMAND);
    }

    @Override
    public void onCommand(CommandArgs args) {
        if (this.getPlugin().getBoosterManager().hasActiveBooster()) {
            Booster booster = this.getPlugin().getBoosterManager().getActiveBooster();
            // This null check backs up hasActiveBooster. Either way the slot is cleared below.
            if (booster != null) {
                // This uses the same rule as the set command: reset unless the booster is both
                // used and expired.
                if (!booster.isUsed() || !booster.expired()) {
                    booster.reset();
                }
            }

            this.getPlugin().getBoosterManager().setActiveBooster(null);
            args.sendMessage("&aYou stopped the active Booster");
        }else{
            args.sendMessage("&cThere isn't an active Booster");
        }
    }
}

/*
 * Builds the booster command tree. The parent booster command owns the add, remove, set, stop and
 * boosters subcommands and, when run by itself, lists each child's usage between header lines.
 */
package me.belbevio.economybooster.commands.defaults;

import me.belbevio.economybooster.BoosterCore;
import me.belbevio.economybooster.commands.CommandArgs;
import me.belbevio.economybooster.commands.ICommand;
import me.belbevio.economybooster.utils.Permissions;

public class BoosterCommand extends ICommand {

    public BoosterCommand(BoosterCore plugin) {
        super(plugin, "booster");
        this.setPermission(Permissions.HELP_COMMAND);

        this.addChild(new AddCommand(plugin));
        this.addChild(new RemoveCommand(plugin));
        this.addChild(new SetCommand(plugin));
        this.addChild(new StopCommand(plugin));

        BoostersCommand boosters = new BoostersCommand(plugin);
        // The boosters command is registered directly as well as added as a child, the same way
        // BoosterCore registers this parent command.
        boosters.register();

        this.addChild(boosters);
    }

    @Override
    public void onCommand(CommandArgs args) {
        args.sendMessage("&7-------------------- &8[&cBooster&8] &7--------------------");

        // Children are listed in the order they were added.
        for (ICommand child : this.getChildren()) {
            args.sendMessage("&7" + child.getUsage());
        }

        args.sendMessage("&7Made by &bDevName &7for &3Sample Network");
        args.sendMessage("&7-------------------- &8[&cBooster&8] &7--------------------");
    }
}

/*
 * Forms a tree of commands, and register binds the root to Bukkit. Each node records its parent,
 * so usage text is built by walking up the tree. Dispatch walks down it, matching the first
 * argument against child names case-insensitively and handing the chosen child the remaining
 * arguments. The node where matching stops runs its own checks, permission first and then the
 * in-game flag, before the subclass's onCommand receives a CommandArgs.
 */
package me.belbevio.economybooster.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.belbevio.economybooster.BoosterCore;
import me.belbevio.economybooster.permissions.IPermission;
import me.belbevio.economybooster.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A command with optional subcommands. A first argument naming a child runs that child with the
 * rest; otherwise the permission and in-game checks come before onCommand.
 */
public abstract class ICommand implements CommandExecutor {

    private final BoosterCore plugin;
    private final String name;
    /**
     * Searched in insertion order, so when two children share a name ignoring case, only the first
     * is ever reached.
     */
    private final List<ICommand> children = new ArrayList<>();

    private ICommand parent;
    private IPermission permission;
    private boolean onlyInGame;

    public ICommand(BoosterCore plugin, String name) {
        this.plugin = plugin;
        this.name = name;
    }

    public BoosterCore getPlugin() {
        return plugin;
    }

    public void setPermission(IPermission permission) {
        this.permission = permission;
    }

    public void setOnlyInGame(boolean onlyInGame) {
        this.onlyInGame = onlyInGame;
    }

    /**
     * The path typed to reach this command, such as "/booster add".
     */
    public String getUsage() {
        return (this.parent == null ? "/" : this.parent.getUsage() + " ") + this.name;
    }

    public String getPermissionMessage() {
        return "&cYou don't have permission to use this command";
    }

    public void addChild(ICommand child) {
        // Sets the back link that getUsage follows. A child added to two parents keeps pointing at
        // the last one.
        child.parent = this;
        this.children.add(child);
    }

    public List<ICommand> getChildren() {
        return children;
    }

    /**
     * Binds the plugin.yml command of the same name to this command.
     */
    public void register() {
        // getCommand gives null for a name that plugin.yml does not declare, so such a name makes
        // this line throw NullPointerException.
        this.plugin.getCommand(this.name).setExecutor(this);
    }

    public abstract void onCommand(CommandArgs args);

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        this.execute(sender, args);
        // Always returns true, so Bukkit never prints the plugin.yml usage text; each handler
        // reports misuse itself.
        return true;
    }

    private void execute(CommandSender sender, String[] args) {
        if (args.length > 0) {
            for (ICommand child : this.children) {
                if (child.name.equalsIgnoreCase(args[0])) {
                    // The matched name is dropped, so "/booster add Steve 2 1h" reaches add with
                    // Steve, 2 and 1h. The child then repeats the same search over its own
                    // children.
                    child.execute(sender, Arrays.copyOfRange(args, 1, args.length));
                    return;
                }
            }
        }

        // Checks run only at the node that executes. A parent's permission never guards its
        // children, so each child needs its own permission set.
        if (this.permission != null && !this.permission.hasPermission(sender)) {
            sender.sendMessage(Utils.color(this.getPermissionMessage()));
        } else if (this.onlyInGame && !(sender instanceof Player)) {
            sender.sendMessage(Utils.color("&cThis command can only be used in game"));
        } else {
            this.onCommand(new CommandArgs(sender, args));
        }
    }
}

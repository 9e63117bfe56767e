// Stand-in for the Bukkit API, which no registry serves: only what the plug-in and the other stand-ins call.
package org.bukkit.command;

/**
 * A command declared in plugin.yml, run by the executor that the plug-in sets.
 */
public final class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // Without an executor this returns false; Bukkit's defaults to the owning plug-in.
        return this.executor != null && this.executor.onCommand(sender, this, commandLabel, args);
    }
}

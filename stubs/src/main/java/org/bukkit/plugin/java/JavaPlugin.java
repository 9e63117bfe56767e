// Stand-in for the Bukkit API, which no registry serves: only what the plug-in and the other stand-ins call.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private static final Map<ClassLoader, JavaPlugin> PLUGINS = new HashMap<>();

    private Server server;
    private File dataFolder;

    /**
     * Called by the server that loads the plug-in, before onEnable.
     */
    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
        PLUGINS.put(this.getClass().getClassLoader(), this);
    }

    public void onEnable() { }

    public void onDisable() { }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public Logger getLogger() {
        // Bukkit gives each plug-in its own logger; this stub returns the server's.
        return this.server.getLogger();
    }

    public PluginCommand getCommand(String name) {
        return this.server.getPluginCommand(name);
    }

    /**
     * The plug-in loaded by the class loader that loaded the class.
     */
    public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
        // Null here for an unknown loader; Bukkit throws instead.
        return PLUGINS.get(clazz.getClassLoader());
    }
}

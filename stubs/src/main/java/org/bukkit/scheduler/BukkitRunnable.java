// Stand-in for the Bukkit API, which no registry serves: only what the plug-in and the other stand-ins call.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        // Bukkit throws if already scheduled; not here.
        return plugin.getServer().getScheduler().runTaskTimer(plugin, this, delay, period);
    }
}

/*
 * Keeps the single global active booster and runs a once-per-second task that sends every online
 * player a no-booster, expired or active message. The task then drops the booster once it has
 * expired. Activation goes through setActiveBooster, which starts the booster's clock.
 */
package me.belbevio.economybooster.booster;

import me.belbevio.economybooster.BoosterCore;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class BoosterManager {

    private final BoosterCore plugin;
    private BukkitTask task;

    /**
     * Null when no global booster is running; it may still hold an expired booster until the next
     * task run clears it.
     */
    private Booster activeBooster;

    public BoosterManager(final BoosterCore plugin) {
        this.plugin = plugin;
    }

    public BoosterCore getPlugin() {
        return plugin;
    }

    public void setActiveBooster(final Booster activeBooster) {
        this.activeBooster = activeBooster;

        if (this.activeBooster != null) {
            // A booster that was already used and has finished is refused; any other booster is
            // started, which resets its start time to now even if it was already running.
            if (this.activeBooster.isUsed() && this.activeBooster.expired()) {
                this.activeBooster = null;
            } else {
                this.activeBooster.start();
            }
        }
    }

    public boolean hasActiveBooster() {
        // getActiveBooster can still return an expired booster, so callers deciding whether one is
        // running use this check.
        return this.activeBooster != null && !this.activeBooster.expired();
    }

    public Booster getActiveBooster() {
        return activeBooster;
    }

    public void start() {
        // No initial delay and a 20-tick period, which is one second at the server's normal tick
        // rate.
        this.task = new BukkitRunnable() {
            @Override
            public void run() {
                for (Player player : Bukkit.getOnlinePlayers()) {

                    if (activeBooster == null) {
                        plugin.getMessages().NO_BOOSTER.get().send(player);
                        continue;
                    }

                    // Every player who sees it expired in this run is told so; it is cleared after
                    // the loop.
                    if (activeBooster.expired()) {
                        plugin.getMessages().BOOSTER_EXPIRED.get().send(player, activeBooster);
                        continue;
                    }

                    plugin.getMessages().BOOSTER_ACTIVE.get().send(player, activeBooster);
                }

                // Also reached with no players online, so an expired booster is dropped even when
                // no one saw the message.
                if (activeBooster != null && activeBooster.expired()) {
                    activeBooster = null;
                }
            }

        }.runTaskTimer(plugin, 0, 20L);
    }

    public void stop() {
        if (this.task == null) {
            return;
        }

        this.task.cancel();
    }
}

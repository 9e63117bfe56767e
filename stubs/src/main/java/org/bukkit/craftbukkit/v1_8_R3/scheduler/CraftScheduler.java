// Stand-in Minecraft server (CraftBukkit v1_8_R3 package names, which the plug-in reads its version from): loads the plug-in and runs the console of shared/JOBS.md.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Runs each task on the tick it is due, until it is cancelled.
 */
public class CraftScheduler implements BukkitScheduler {

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(runnable, this.currentTick + delay, period);
        this.tasks.add(task);
        return task;
    }

    public void tick() {
        for (Task task : new ArrayList<>(this.tasks)) {
            if (this.tasks.contains(task) && task.next <= this.currentTick) {
                task.next += task.period;
                // An exception from the task goes up to the caller and skips the rest of this
                // tick; Bukkit's logs it and carries on.
                task.runnable.run();
            }
        }
        this.currentTick++;
    }

    private class Task implements BukkitTask {

        private final Runnable runnable;
        private final long period;
        private long next;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }

        @Override
        public void cancel() {
            CraftScheduler.this.tasks.remove(this);
        }
    }
}

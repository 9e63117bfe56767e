/*
 * Holds one booster's owner label, multiplier and duration in milliseconds, and tracks whether and
 * when it was started. A booster is active only after start() and until start plus duration has
 * passed; reset() makes it unused again. Equality and hashing rest solely on the creation
 * timestamp.
 */
package me.belbevio.economybooster.booster;

import java.util.Objects;

import me.belbevio.economybooster.BoosterCore;

public class Booster {

    private final BoosterCore plugin;

    private final String owner;

    private final double multiplier;

    private final long duration;
    private final long creationDate;
    private long start;

    /**
     * Set by start() and cleared by reset(); start stays 0 until the booster is started.
     */
    private boolean used;

    public Booster(final BoosterCore plugin, final String owner, final double multiplier, final long duration) {
        this(plugin, owner, multiplier, duration, System.currentTimeMillis());
    }

    public Booster(final BoosterCore plugin, final String owner, final double multiplier, final long duration, final long creationDate) {
        this.plugin = plugin;
        this.owner = owner;
        this.multiplier = multiplier;

        this.duration = duration;
        this.creationDate = creationDate;
        this.start = 0;
    }

    public BoosterCore getPlugin() {
        return plugin;
    }

    public String getOwner() {
        return owner;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public long getDuration() {
        return duration;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public boolean isActive() {
        return this.used && !this.expired();
    }

    public long getStart() {
        return start;
    }

    public boolean isUsed() {
        return used;
    }

    public void start() {
        this.used = true;
        this.start = System.currentTimeMillis();
    }

    public void reset() {
        this.used = false;
        this.start = 0;
    }

    /**
     * While start is still 0 this compares now against the duration alone, so an unused booster
     * reads as expired; callers pair it with isUsed().
     */
    public boolean expired() {
        return System.currentTimeMillis() >= this.start + this.duration;
    }

    /**
     * Goes negative once expired; for example, start 1000, duration 60000 and now 31000 give
     * 30000.
     */
    public long getRemainingTime() {
        return (this.start + this.duration) - System.currentTimeMillis();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        // Two boosters created in the same millisecond compare equal, whatever their owner or
        // multiplier.
        if (object instanceof Booster) {
            return this.creationDate == ((Booster) object).creationDate;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.creationDate);
    }
}

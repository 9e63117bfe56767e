/*
 * Holds one player's identity and the list of boosters they own. It provides add, remove and a
 * check pass that prunes boosters which are both used and expired. Equality and hashing use only
 * the UUID, so two instances with different names or boosters still compare equal.
 */
package me.belbevio.economybooster.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import me.belbevio.economybooster.BoosterCore;
import me.belbevio.economybooster.booster.Booster;

public class PlayerData {

    /**
     * This is a mutable list owned by this object. getBoosters hands it out directly, so callers
     * change this state in place.
     */
    private final List<Booster> boosters = new ArrayList<>();
    private final BoosterCore plugin;
    private final UUID uuid;

    private String name;

    public PlayerData(BoosterCore plugin, UUID uuid, String name) {
        this(plugin, uuid, name, new ArrayList<>());
    }

    /**
     * The given collection's elements are copied into the internal list, so later changes to the
     * argument collection are not reflected here.
     */
    public PlayerData(BoosterCore plugin, UUID uuid, String name, Collection<Booster> boosters) {
        this.plugin = plugin;
        this.uuid = uuid;
        this.name = name;
        this.boosters.addAll(boosters);
    }

    public BoosterCore getPlugin() {
        return plugin;
    }

    public UUID getUUID() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addBooster(Booster booster) {
        this.boosters.add(booster);
    }

    public void removeBooster(Booster booster){
        this.boosters.remove(booster);
    }

    public List<Booster> getBoosters() {
        return boosters;
    }

    /**
     * Boosters are removed through the iterator rather than the list, so removing while looping
     * does not throw ConcurrentModificationException. A booster that is used but not expired, or
     * expired but unused, is kept.
     */
    public void check(){
        Iterator<Booster> iterator = this.getBoosters().iterator();
        while (iterator.hasNext()) {
            Booster booster = iterator.next();
            if (booster.isUsed() && booster.expired()) {
                iterator.remove();
            }
        }
    }

    @Override
    public boolean equals(Object object){
        if (object == this) {
            return true;
        }

        if (object instanceof PlayerData) {
            return Objects.equals(this.uuid, ((PlayerData) object).uuid);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.uuid);
    }
}

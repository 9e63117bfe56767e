// Stand-in for the Bukkit API, which no registry serves: only what the plug-in and the other stand-ins call.
// A few of the item types; config.yml's InventoryItem may name any of them.
package org.bukkit;

public enum Material {
    ENDER_PEARL,
    EYE_OF_ENDER,
    EMERALD,
    DIAMOND,
    GOLD_INGOT,
    NETHER_STAR,
    EXP_BOTTLE,
    PAPER
}

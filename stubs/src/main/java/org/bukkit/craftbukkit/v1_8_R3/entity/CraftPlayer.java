// Stand-in Minecraft server (CraftBukkit v1_8_R3 package names, which the plug-in reads its version from): loads the plug-in and runs the console of shared/JOBS.md.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * An online player. What the player sees is printed by the server as one line.
 */
public class CraftPlayer implements Player {

    private final Set<String> permissions = new HashSet<>();
    private final CraftServer server;
    private final String name;
    private final UUID uuid;
    private final EntityPlayer handle;

    private boolean op;
    private Inventory openInventory;

    public CraftPlayer(CraftServer server, String name) {
        this.server = server;
        this.name = name;
        // The offline-mode UUID, so one name always gives one id; an online-mode server uses the
        // account's id instead.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.handle = new EntityPlayer(new PlayerConnection(this));
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    /**
     * Prints what reached this player and how, such as "[Steve] action bar: ...".
     */
    public void receive(String how, String text) {
        this.server.log("[" + this.name + "] " + how + ": " + text);
    }

    @Override
    public void sendMessage(String message) {
        this.receive("chat", message);
    }

    /**
     * Ops pass every check, as they do for nodes that no plug-in declares; others need the node.
     */
    @Override
    public boolean hasPermission(String node) {
        return this.op || this.permissions.contains(node);
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void addPermission(String node) {
        this.permissions.add(node);
    }

    public Inventory getTopInventory() {
        // Null while no menu is open; in Bukkit the open view's top inventory is then the player's
        // crafting grid.
        return openInventory;
    }

    @Override
    public void openInventory(Inventory inventory) {
        this.openInventory = inventory;

        StringBuilder menu = new StringBuilder(inventory.getTitle()).append(" (").append(inventory.getSize()).append(" slots)");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                menu.append(" | ").append(slot).append(": ").append(item.getType()).append(' ').append(meta.getDisplayName())
                        .append(' ').append(meta.getLore()).append(meta.hasEnchants() ? " (glowing)" : "");
            }
        }
        this.receive("menu", menu.toString());
    }

    @Override
    public void closeInventory() {
        if (this.openInventory != null) {
            this.openInventory = null;
            this.receive("menu", "closed");
        }
    }
}

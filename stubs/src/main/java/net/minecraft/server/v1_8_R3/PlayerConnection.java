// Stand-in for the Minecraft server internals, which no registry serves: what utils/ActionBar and utils/Title reach by reflection.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/**
 * Shows each packet as what the player would see.
 */
public class PlayerConnection {

    private final CraftPlayer player;

    public PlayerConnection(CraftPlayer player) {
        this.player = player;
    }

    /**
     * Logs chat and title packets instead of sending them; other packets are dropped.
     */
    public void sendPacket(Packet packet) {
        if (packet instanceof PacketPlayOutChat) {
            PacketPlayOutChat chat = (PacketPlayOutChat) packet;
            this.player.receive(chat.type == 2 ? "action bar" : "chat", chat.component.getText());
        } else if (packet instanceof PacketPlayOutTitle) {
            PacketPlayOutTitle title = (PacketPlayOutTitle) packet;
            this.player.receive(title.action.name().toLowerCase(), title.component.getText());
        }
    }
}

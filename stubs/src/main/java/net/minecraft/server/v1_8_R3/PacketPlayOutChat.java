// Stand-in for the Minecraft server internals, which no registry serves: what utils/ActionBar and utils/Title reach by reflection.
package net.minecraft.server.v1_8_R3;

/**
 * Chat text; type 2 shows it on the action bar.
 */
public class PacketPlayOutChat implements Packet {

    final IChatBaseComponent component;
    final byte type;

    public PacketPlayOutChat(IChatBaseComponent component, byte type) {
        this.component = component;
        this.type = type;
    }
}

// Stand-in for the Minecraft server internals, which no registry serves: what utils/ActionBar and utils/Title reach by reflection.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {

    final EnumTitleAction action;
    final IChatBaseComponent component;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component) {
        this.action = action;
        this.component = component;
    }

    /**
     * Only TITLE here; the server's enum also has SUBTITLE, TIMES, CLEAR and RESET.
     */
    public enum EnumTitleAction {
        TITLE
    }
}

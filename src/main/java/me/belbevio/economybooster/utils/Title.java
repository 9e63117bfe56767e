/*
 * Builds a title packet by reflection and hands it to ActionBar for sending. The packet class and
 * constructor are looked up once, when this class is first loaded, so a missing class fails then
 * rather than on send.
 */
package me.belbevio.economybooster.utils;

import org.bukkit.entity.Player;

/**
 * Sends title text through a title packet, the way ActionBar sends its chat packet.
 */
public class Title {

    private static final Class<?> ACTION_CLASS = Reflections.getMinecraftClass("PacketPlayOutTitle$EnumTitleAction");
    private static final Reflections.ConstructorInvoker PACKET_CONSTRUCTOR = Reflections.getConstructor("{nms}.PacketPlayOutTitle", ACTION_CLASS, Reflections.getClass("{nms}.IChatBaseComponent"));

    private final String message;

    public Title(String message) {
        this.message = message;
    }

    public void send(Player player) {
        try {
            // Reads the TITLE enum constant through its static field on every send.
            Object action = ACTION_CLASS.getField("TITLE").get(null);
            ActionBar.sendPacket(player, PACKET_CONSTRUCTOR.invoke(action, ActionBar.toJson(this.message)));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}

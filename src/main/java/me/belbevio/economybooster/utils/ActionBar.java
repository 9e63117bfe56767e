/*
 * Sends action-bar text through server internals reached by reflection. The text is wrapped as a
 * JSON chat component, passed to a chat packet constructor with a position byte, and written to
 * the player's connection. Class and constructor lookups are resolved once, when the class loads.
 */
package me.belbevio.economybooster.utils;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.entity.Player;

public class ActionBar {

    private static final Class<?> CRAFT_PLAYER_CLASS = Reflections.getCraftBukkitClass("entity.CraftPlayer");
    private static final Class<?> CHAT_SERIALIZER_CLASS = Reflections.getMinecraftClass("IChatBaseComponent$ChatSerializer");
    private static final Class<?> PACKET_CLASS = Reflections.getMinecraftClass("Packet");
    private static final Reflections.ConstructorInvoker PACKET_CONSTRUCTOR = Reflections.getConstructor("{nms}.PacketPlayOutChat", Reflections.getClass("{nms}.IChatBaseComponent"), byte.class);

    private static Object getCraftPlayer(Player player) {
        try {
            // getHandle is looked up on the CraftPlayer class, so the given Player must be a
            // CraftPlayer instance.
            return CRAFT_PLAYER_CLASS.getMethod("getHandle").invoke(player);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object getConnection(Object craftPlayer) {
        try {
            // getField finds only public fields, including inherited ones.
            Field field = craftPlayer.getClass().getField("playerConnection");
            return field.get(craftPlayer);

        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static void sendPacket(Player player, Object packet) {
        try {
            Object craftPlayer = getCraftPlayer(player);
            Object connection = getConnection(craftPlayer);

            // The lookup uses the Packet type as its parameter, so one method accepts any packet
            // object.
            Method sendPacketMethod = connection.getClass().getMethod("sendPacket", PACKET_CLASS);
            sendPacketMethod.invoke(connection, packet);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            // Only reflective failures from this call are printed and swallowed. RuntimeExceptions
            // thrown by the two helpers propagate to the caller.
            e.printStackTrace();
        }
    }

    static Object toJson(String text) {
        try {
            JsonObject json = new JsonObject();
            json.addProperty("text", text);

            // The serializer method is static, hence the null receiver. For example, text "Hi" is
            // passed as {"text":"Hi"}.
            return CHAT_SERIALIZER_CLASS.getMethod("a", String.class).invoke(null, json.toString());
        } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static void sendActionBar(Player player, String text) {
        // The byte 2 is the position value this class uses to place the text on the action bar.
        sendPacket(player, PACKET_CONSTRUCTOR.invoke(toJson(text), (byte) 2));
    }

}

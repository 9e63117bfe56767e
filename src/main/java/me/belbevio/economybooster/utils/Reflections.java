/*
 * Resolves server classes by name using the version segment taken from the running server's
 * CraftBukkit package. Constructor lookups are wrapped so that reflective failures surface as
 * unchecked RuntimeException. Title looks its constructor up once in static fields and calls
 * invoke on each send.
 */
package me.belbevio.economybooster.utils;

import java.lang.reflect.Constructor;

import org.bukkit.Bukkit;

/**
 * Finds server internals by name. The version, such as v1_8_R3, is read from the running server's
 * package.
 */
public class Reflections {

    /**
     * Runs when the class is first used, so a Bukkit server must already exist. Its package must
     * start with org.bukkit.craftbukkit. followed by the version segment.
     */
    private static final String VERSION = Bukkit.getServer().getClass().getPackage().getName().substring("org.bukkit.craftbukkit.".length());

    private Reflections() { }

    public static Class<?> getCraftBukkitClass(String name) {
        return getClass("org.bukkit.craftbukkit." + VERSION + "." + name);
    }

    public static Class<?> getMinecraftClass(String name) {
        return getClass("{nms}." + name);
    }

    /**
     * {nms} in the name stands for the versioned net.minecraft.server package.
     */
    public static Class<?> getClass(String name) {
        try {
            // Names without {nms} are used unchanged, so full class names work too.
            return Class.forName(name.replace("{nms}", "net.minecraft.server." + VERSION));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static ConstructorInvoker getConstructor(String className, Class<?>... parameterTypes) {
        try {
            // Looked up once. getConstructor finds only public constructors with exactly these
            // parameter types.
            final Constructor<?> constructor = getClass(className).getConstructor(parameterTypes);

            return new ConstructorInvoker() {
                @Override
                public Object invoke(Object... arguments) {
                    try {
                        // An exception thrown by the constructor itself arrives as
                        // InvocationTargetException, a ReflectiveOperationException, and is
                        // rethrown wrapped.
                        return constructor.newInstance(arguments);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            };
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    public interface ConstructorInvoker {

        Object invoke(Object... arguments);
    }
}

// Stand-in for the Bukkit API, which no registry serves: only what the plug-in and the other stand-ins call.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String name);

    String getName();
}

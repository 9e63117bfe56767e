/*
 * Checks a sender against a node and then, recursively, against each ancestor, so granting a
 * parent node grants every node chained beneath it.
 */
package me.belbevio.economybooster.permissions;

import org.bukkit.command.CommandSender;

/**
 * A permission node. A sender passes with the node itself or with any node up the parent chain.
 */
public class IPermission {

    private final String node;
    private final IPermission parent;

    public IPermission(String node) {
        this(node, null);
    }

    public IPermission(String node, IPermission parent) {
        this.node = node;
        this.parent = parent;
    }

    public boolean hasPermission(CommandSender sender) {
        // A null parent ends the recursion, and the check stops at the first node the sender
        // holds.
        return sender.hasPermission(this.node) || (this.parent != null && this.parent.hasPermission(sender));
    }
}

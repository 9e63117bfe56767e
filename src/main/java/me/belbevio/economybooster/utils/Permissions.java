/*
 * Defines the plugin's permission nodes as static constants. Each node after ALL receives an
 * earlier node as its second argument, so nodes chain up to booster.*.
 */
package me.belbevio.economybooster.utils;

import me.belbevio.economybooster.permissions.IPermission;

/**
 * Plugin permissions
 *
 */
public class Permissions {

    /**
     * Prevents instantiation, because the class only holds constants.
     */
    private Permissions() { }

    /* All permissions */
    public static final IPermission ALL = new IPermission("booster.*");

    /* Command permissions */
    public static final IPermission ALL_COMMAND = new IPermission("booster.command.*", Permissions.ALL);

    /**
     * Static fields initialize in declaration order, so each referenced node must be declared
     * above. Otherwise it would still be null when it is read.
     */
    public static final IPermission HELP_COMMAND = new IPermission("booster.command.help", Permissions.ALL_COMMAND);
    public static final IPermission ADD_COMMAND = new IPermission("booster.command.add", Permissions.ALL_COMMAND);
    public static final IPermission REMOVE_COMMAND = new IPermission("booster.command.remove", Permissions.ALL_COMMAND);
    public static final IPermission SET_COMMAND = new IPermission("booster.command.set", Permissions.ALL_COMMAND);
    public static final IPermission STOP_COMMAND = new IPermission("booster.command.stop", Permissions.ALL_COMMAND);

    public static final IPermission BOOSTERS_COMMAND = new IPermission("booster.command.boosters", Permissions.ALL_COMMAND);
    /**
     * Like the other command nodes, it is passed ALL_COMMAND rather than BOOSTERS_COMMAND.
     */
    public static final IPermission BOOSTERS_OTHER_COMMAND = new IPermission("booster.command.boosters.other", Permissions.ALL_COMMAND);

}

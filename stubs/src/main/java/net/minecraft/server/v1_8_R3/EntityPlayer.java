// Stand-in for the Minecraft server internals, which no registry serves: what utils/ActionBar and utils/Title reach by reflection.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

    public PlayerConnection playerConnection;

    /**
     * Here the constructor takes only the connection, unlike the server's EntityPlayer.
     */
    public EntityPlayer(PlayerConnection playerConnection) {
        this.playerConnection = playerConnection;
    }
}

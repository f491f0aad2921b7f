// Stand-in for the game's client (Minecraft is not served here): the running game with its screen and player.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The open screen; null while the player is in the game. */
    public Object f_91080_;
    public final LocalPlayer f_91074_ = new LocalPlayer();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}

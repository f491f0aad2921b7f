// Stand-in for Forge's MinecraftForge (Forge is not served here): the bus the game posts its events on.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}

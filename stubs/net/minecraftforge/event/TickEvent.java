// Stand-in for Forge's TickEvent (Forge is not served here): the client posts one each tick.
package net.minecraftforge.event;

public class TickEvent {
    public static class ClientTickEvent extends TickEvent {}
}

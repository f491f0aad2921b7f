// Stand-in for Forge's ModConfigEvent (Forge is not served here).
package net.minecraftforge.fml.event.config;

public class ModConfigEvent {
    public static class Loading extends ModConfigEvent {}

    public static class Reloading extends ModConfigEvent {}
}

// Stand-in for the game's ClickEvent (Minecraft is not served here): what a click on a chat line does.
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {
    public enum Action { OPEN_URL }
}

// Stand-in for the game's Style (Minecraft is not served here): only the click event is kept.
package net.minecraft.network.chat;

public record Style(ClickEvent clickEvent) {
    public static final Style EMPTY = new Style(null);

    public Style m_131142_(ClickEvent clickEvent) {
        return new Style(clickEvent);
    }
}

// Stand-in for the game's TextComponent (Minecraft is not served here): a line of text with its style.
package net.minecraft.network.chat;

public class TextComponent {
    private final String text;
    private Style style = Style.EMPTY;

    public TextComponent(String text) {
        this.text = text;
    }

    public String text() {
        return text;
    }

    public Style m_7383_() {
        return style;
    }

    public TextComponent m_130948_(Style style) {
        this.style = style;
        return this;
    }
}

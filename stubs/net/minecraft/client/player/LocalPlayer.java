// Stand-in for the game's player (Minecraft is not served here): chat lines are printed and kept.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.TextComponent;

public class LocalPlayer {
    public final List<TextComponent> chat = new ArrayList<>();

    /** Shows a chat line: its text without colour codes, and where a click on it leads. */
    public void m_6352_(TextComponent line, UUID sender) {
        chat.add(line);
        ClickEvent click = line.m_7383_().clickEvent();
        System.out.println("[chat] " + line.text().replaceAll("\u00a7.", "") + (click == null ? "" : " (click: " + click.action() + " " + click.value() + ")"));
    }
}

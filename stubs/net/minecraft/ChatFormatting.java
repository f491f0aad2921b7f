// Stand-in for the game's ChatFormatting (Minecraft is not served here): a colour turns into its section-sign code.
package net.minecraft;

public enum ChatFormatting {
    BLUE('9'), RED('c'), YELLOW('e');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}

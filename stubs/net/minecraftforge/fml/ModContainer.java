// Stand-in for Forge's ModContainer (Forge is not served here): a loaded mod and its description.
package net.minecraftforge.fml;

public record ModContainer(ModInfo getModInfo) {
    public record ModInfo(String modId) {}
}

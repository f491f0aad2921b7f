// Stand-in for Forge's ModConfig (Forge is not served here): a registered spec, its type and its mod.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type type, ForgeConfigSpec spec, String modId) {
    public enum Type { CLIENT, COMMON, SERVER }

    public String getFileName() {
        return modId + "-" + type.name().toLowerCase() + ".toml";
    }
}

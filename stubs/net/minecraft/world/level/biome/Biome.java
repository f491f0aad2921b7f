// Stand-in for the game's Biome (Minecraft is not served here): only its categories.
package net.minecraft.world.level.biome;

public class Biome {
    public enum BiomeCategory { ICY, OCEAN, FOREST, SWAMP, THEEND, MUSHROOM, NETHER, PLAINS }
}

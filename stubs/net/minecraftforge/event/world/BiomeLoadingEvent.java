// Stand-in for Forge's BiomeLoadingEvent (Forge is not served here): posted as a biome of a category loads.
package net.minecraftforge.event.world;

import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class BiomeLoadingEvent {
    private final Biome.BiomeCategory category;
    private final MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();

    public BiomeLoadingEvent(Biome.BiomeCategory category) {
        this.category = category;
    }

    public Biome.BiomeCategory getCategory() {
        return category;
    }

    public MobSpawnSettings.Builder getSpawns() {
        return spawns;
    }
}

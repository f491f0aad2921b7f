// Stand-in for the game's MobSpawnSettings (Minecraft is not served here): a biome's spawn entries per category.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/**
 * Keeps each category's spawn entries in the order added; a category with none gives an empty
 * list.
 */
public class MobSpawnSettings {
    public record SpawnerData(EntityType type, int weight, int minCount, int maxCount) {
        @Override
        public String toString() {
            return type + " weight " + weight + " count " + minCount + "-" + maxCount;
        }
    }

    public static class Builder {
        private final Map<MobCategory, List<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

        public Builder m_48376_(MobCategory category, SpawnerData data) {
            spawners.computeIfAbsent(category, c -> new ArrayList<>()).add(data);
            return this;
        }

        public List<SpawnerData> getSpawner(MobCategory category) {
            return spawners.getOrDefault(category, List.of());
        }
    }
}

package velvolin.mobspawningplus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.fml.ModLoader;

class MobSpawningPlusTest {
    private static final Path NO_CONFIG = Path.of("target", "no-config");

    @TempDir
    Path config;

    /** Loaded once per run: loading twice would register the handlers twice. */
    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load(NO_CONFIG);
    }

    @AfterEach
    void defaultConfigs() {
        ModLoader.loadConfigs(NO_CONFIG);
    }

    @Nested
    class BiomeSpawns {
        @ParameterizedTest
        @CsvSource(delimiter = '|', value = {
            "ICY      | CREATURE snow_golem weight 5 count 1-1",
            "OCEAN    | WATER_CREATURE guardian weight 5 count 1-1",
            "FOREST   | MONSTER vindicator weight 5 count 1-5; CREATURE villager weight 5 count 1-1; CREATURE zombie_horse weight 5 count 1-1; CREATURE skeleton_horse weight 5 count 1-1",
            "SWAMP    | MONSTER vindicator weight 5 count 1-5; MONSTER vex weight 5 count 1-3",
            "THEEND   | MONSTER evoker weight 5 count 1-1; MONSTER shulker weight 5 count 1-1; MONSTER vex weight 5 count 1-3",
            "MUSHROOM | MONSTER illusioner weight 5 count 1-1",
            "NETHER   | MONSTER wither weight 1 count 1-1; MONSTER skeleton_horse weight 5 count 1-1",
            "PLAINS   | ''"})
        void eachCategoryGetsItsEntriesWithTheDefaults(Biome.BiomeCategory category, String expected) {
            assertEquals(expected, spawns(category));
        }

        @Test
        void serverConfigValuesReachTheEntries() throws Exception {
            Files.writeString(config.resolve("mobspawningplus-server.toml"), "[creatures]\nsnow_golem_rarity = 20\nvex_max_count = 4\n");
            ModLoader.loadConfigs(config);
            assertEquals("CREATURE snow_golem weight 20 count 1-1", spawns(Biome.BiomeCategory.ICY));
            assertEquals("MONSTER vindicator weight 5 count 1-5; MONSTER vex weight 5 count 1-4", spawns(Biome.BiomeCategory.SWAMP));
        }

        private String spawns(Biome.BiomeCategory category) {
            BiomeLoadingEvent event = new BiomeLoadingEvent(category);
            MinecraftForge.EVENT_BUS.post(event);
            return Arrays.stream(MobCategory.values())
                    .flatMap(mob -> event.getSpawns().getSpawner(mob).stream().map(data -> mob + " " + data))
                    .collect(Collectors.joining("; "));
        }
    }
}

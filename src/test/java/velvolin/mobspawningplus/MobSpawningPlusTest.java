/*
 * Runs the mod through the stub loader and event bus. The mod is loaded once. BiomeSpawns posts a
 * biome loading event per category and reads back the spawn entries the mod's listeners added.
 * UpdateNotice sets a version check result, posts client ticks, and checks the chat lines and
 * standard error. Config files written into a per-test temporary directory change the values the
 * listeners read, and after each test the defaults are reloaded. Static state that outlives a test
 * (the notice flag in Events, the chat list, the open screen and the check result) is reset before
 * each UpdateNotice case.
 */
package velvolin.mobspawningplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.EnumSource;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.VersionChecker;
import net.minecraftforge.fml.config.ModConfig;
import velvolin.mobspawningplus.main.References;
import velvolin.mobspawningplus.utils.Events;

class MobSpawningPlusTest {
    /**
     * loadConfigs parses a missing file as an empty config, so every value read from here falls
     * back to its default.
     */
    private static final Path NO_CONFIG = Path.of("target", "no-config");

    /**
     * JUnit gives each test a fresh directory, so a config file written by one test is never seen
     * by the next.
     */
    @TempDir
    Path config;

    /** Loaded once per run, as at game start with no world yet: loading twice would register the handlers twice. */
    @BeforeAll
    static void loadMod() throws Exception {
        // Also puts each mod id from mods.toml into ModList, which result() later looks up by
        // References.MODID.
        ModLoader.load(NO_CONFIG);
    }

    @AfterEach
    void defaultConfigs() {
        // Undoes any config a test loaded from its temporary directory, so later tests see
        // defaults again.
        ModLoader.loadConfigs(NO_CONFIG, ModConfig.Type.CLIENT, ModConfig.Type.COMMON);
    }

    @Nested
    class BiomeSpawns {
        /**
         * Each row is a category and the entries spawns() should give for it with default configs;
         * the quoted empty value for PLAINS is an empty string, meaning no entries at all.
         */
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
        void commonConfigValuesReachTheEntries() throws Exception {
            // snow_golem_rarity lands in the weight (20 instead of 5), and vex_max_count in the
            // upper count (1-4 instead of 1-3).
            Files.writeString(config.resolve("mobspawningplus-common.toml"), "[creatures]\nsnow_golem_rarity = 20\nvex_max_count = 4\n");
            ModLoader.loadConfigs(config, ModConfig.Type.COMMON);
            assertEquals("CREATURE snow_golem weight 20 count 1-1", spawns(Biome.BiomeCategory.ICY));
            assertEquals("MONSTER vindicator weight 5 count 1-5; MONSTER vex weight 5 count 1-4", spawns(Biome.BiomeCategory.SWAMP));
        }

        private String spawns(Biome.BiomeCategory category) {
            BiomeLoadingEvent event = new BiomeLoadingEvent(category);
            MinecraftForge.EVENT_BUS.post(event);
            // Entries come out in MobCategory order, then in the order they were added; for
            // FOREST, the MONSTER vindicator comes before the three CREATURE entries, and a biome
            // with none gives "".
            return Arrays.stream(MobCategory.values())
                    .flatMap(mob -> event.getSpawns().getSpawner(mob).stream().map(data -> mob + " " + data))
                    .collect(Collectors.joining("; "));
        }
    }

    @Nested
    class UpdateNotice {
        /**
         * The stub player and its list are final singletons, so this is the same list in every
         * case and must be cleared before each one.
         */
        private final List<TextComponent> chat = Minecraft.m_91087_().f_91074_.chat;

        /** Events' flag is never reset in the game; each case starts a new session. */
        @BeforeEach
        void newSession() throws Exception {
            // The field is private and static, so it is reached by reflection and set with a null
            // target.
            var hasShownUp = Events.class.getDeclaredField("hasShownUp");
            hasShownUp.setAccessible(true);
            hasShownUp.set(null, false);
            chat.clear();
            // Closes a screen that anOpenScreenHoldsTheNoticeBack may have left open.
            Minecraft.m_91087_().f_91080_ = null;
            // Results live in a static map that outlasts each test, so a status set by an earlier
            // case would otherwise carry over.
            result(VersionChecker.Status.PENDING);
        }

        @ParameterizedTest
        @EnumSource(names = {"OUTDATED", "BETA_OUTDATED"})
        void outdatedShowsTwoLinesOnce(VersionChecker.Status status) {
            result(status);
            // Five ticks yet exactly two chat lines show the notice is sent once, not once per
            // tick.
            assertEquals("", ticks(5));
            assertEquals(2, chat.size());
            assertTrue(chat.get(0).text().contains(References.NAME), chat.get(0).text());
            assertEquals(new ClickEvent(ClickEvent.Action.OPEN_URL, References.URL), chat.get(1).m_7383_().clickEvent());
        }

        @Test
        void failedPrintsTheErrorOnceAndNoChat() {
            result(VersionChecker.Status.FAILED);
            // Exact equality over five ticks means the error line was printed only once.
            assertEquals(References.NAME + "'s version checker failed!" + System.lineSeparator(), ticks(5));
            assertEquals(List.of(), chat);
        }

        @Test
        void pendingAsksAgainOnALaterTick() {
            ticks(3);
            assertEquals(List.of(), chat);
            result(VersionChecker.Status.OUTDATED);
            ticks(1);
            assertEquals(2, chat.size());
        }

        @Test
        void anOpenScreenHoldsTheNoticeBack() {
            result(VersionChecker.Status.OUTDATED);
            // In the stub, any non-null object counts as an open screen.
            Minecraft.m_91087_().f_91080_ = new Object();
            ticks(3);
            assertEquals(List.of(), chat);
            Minecraft.m_91087_().f_91080_ = null;
            ticks(1);
            assertEquals(2, chat.size());
        }

        @Test
        void updateCheckerOffShowsNothing() throws Exception {
            Files.writeString(config.resolve("mobspawningplus-client.toml"), "[general]\nupdate-checker = false\n");
            ModLoader.loadConfigs(config, ModConfig.Type.CLIENT);
            // Every status is tried in the same session without resetting the flag, each for two
            // ticks, and none may print or chat.
            for (VersionChecker.Status status : VersionChecker.Status.values()) {
                result(status);
                assertEquals("", ticks(2), status.name());
            }
            assertEquals(List.of(), chat);
        }

        private void result(VersionChecker.Status status) {
            // Optional.get throws if the mod id was not listed in mods.toml.
            VersionChecker.setResult(ModList.get().getModContainerById(References.MODID).get().getModInfo(), status);
        }

        /** Plays the client for a number of ticks; gives what went to standard error. */
        private String ticks(int count) {
            PrintStream err = System.err;
            ByteArrayOutputStream captured = new ByteArrayOutputStream();
            // Auto-flush pushes each println into the buffer as it happens.
            System.setErr(new PrintStream(captured, true));
            try {
                for (int tick = 0; tick < count; tick++)
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
            } finally {
                // Restored in finally so a listener that throws does not leave standard error
                // redirected for later tests.
                System.setErr(err);
            }
            return captured.toString();
        }
    }
}

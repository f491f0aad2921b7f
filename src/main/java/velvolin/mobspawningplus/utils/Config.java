/*
 * Defines the mod's two Forge config specs and the static value handles the rest of the mod reads.
 * init() builds a common spec of per-mob spawn settings and a client spec with a single
 * update-checker switch, then registers both with the mod loading context, so the handles point at
 * real entries only after it has run. Each creature gets three integers: a spawn weight in 0 to
 * 100 and minimum and maximum group counts in 0 to 10. Events reads these through get() when
 * biomes load. The load and reload handlers have empty bodies.
 */
package velvolin.mobspawningplus.utils;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber // NOT MANUAL!
public class Config {

    /**
     * Section names for the file: every key built in initClient sits under general and every key
     * in initCommon sits under creatures, so a full key reads like creatures.snow_golem_rarity.
     */
    public static final String CATEGORY_GENERAL = "general";
    public static final String CATEGORY_CREATURES = "creatures";

    /**
     * Both specs stay null until the init methods run, so registering them before that would hand
     * null to registerConfig.
     */
    public static ForgeConfigSpec CLIENT_CONFIG;
    public static ForgeConfigSpec COMMON_CONFIG;

    // CLIENT SIDE
    public static ForgeConfigSpec.BooleanValue UPDATE_CHECKER;

    // COMMON
    public static ForgeConfigSpec.IntValue SNOW_GOLEM_RARITY;
    /**
     * MIN_COUNT and MAX_COUNT are the group-size bounds placed next to the weight in each spawn
     * entry; every mob below repeats this weight, min, max trio.
     */
    public static ForgeConfigSpec.IntValue SNOW_GOLEM_MIN_COUNT;
    public static ForgeConfigSpec.IntValue SNOW_GOLEM_MAX_COUNT;

    public static ForgeConfigSpec.IntValue GUARDIAN_RARITY;
    public static ForgeConfigSpec.IntValue GUARDIAN_MIN_COUNT;
    public static ForgeConfigSpec.IntValue GUARDIAN_MAX_COUNT;

    public static ForgeConfigSpec.IntValue VILLAGER_RARITY;
    public static ForgeConfigSpec.IntValue VILLAGER_MIN_COUNT;
    public static ForgeConfigSpec.IntValue VILLAGER_MAX_COUNT;

    public static ForgeConfigSpec.IntValue VINDICATOR_RARITY;
    public static ForgeConfigSpec.IntValue VINDICATOR_MIN_COUNT;
    public static ForgeConfigSpec.IntValue VINDICATOR_MAX_COUNT;

    public static ForgeConfigSpec.IntValue ZOMBIE_HORSE_RARITY;
    public static ForgeConfigSpec.IntValue ZOMBIE_HORSE_MIN_COUNT;
    public static ForgeConfigSpec.IntValue ZOMBIE_HORSE_MAX_COUNT;

    public static ForgeConfigSpec.IntValue SKELETON_HORSE_RARITY;
    public static ForgeConfigSpec.IntValue SKELETON_HORSE_MIN_COUNT;
    public static ForgeConfigSpec.IntValue SKELETON_HORSE_MAX_COUNT;

    public static ForgeConfigSpec.IntValue VEX_RARITY;
    public static ForgeConfigSpec.IntValue VEX_MIN_COUNT;
    public static ForgeConfigSpec.IntValue VEX_MAX_COUNT;

    public static ForgeConfigSpec.IntValue EVOKER_RARITY;
    public static ForgeConfigSpec.IntValue EVOKER_MIN_COUNT;
    public static ForgeConfigSpec.IntValue EVOKER_MAX_COUNT;

    public static ForgeConfigSpec.IntValue SHULKER_RARITY;
    public static ForgeConfigSpec.IntValue SHULKER_MIN_COUNT;
    public static ForgeConfigSpec.IntValue SHULKER_MAX_COUNT;

    public static ForgeConfigSpec.IntValue ILLUSIONER_RARITY;
    public static ForgeConfigSpec.IntValue ILLUSIONER_MIN_COUNT;
    public static ForgeConfigSpec.IntValue ILLUSIONER_MAX_COUNT;

    public static ForgeConfigSpec.IntValue WITHER_RARITY;
    public static ForgeConfigSpec.IntValue WITHER_MIN_COUNT;
    public static ForgeConfigSpec.IntValue WITHER_MAX_COUNT;


    /**
     * The order matters: initCommon and initClient must fill COMMON_CONFIG and CLIENT_CONFIG
     * before registerConfig receives them. The mod constructor calls this method.
     */
    public static void init() {
        initCommon();
        initClient();

        // COMMON values load with the mod, before biomes load (a SERVER file only loads with a
        // world, after them); the CLIENT file stays on this machine.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.COMMON_CONFIG);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.CLIENT_CONFIG);
    }


    /**
     * Builds the client spec with one boolean, default true, under general. Events checks it on
     * every client tick before doing any version work.
     */
    public static void initClient() {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // push opens the section and must be matched by pop before build, or later keys would nest
        // inside it.
        builder.comment("General").push(CATEGORY_GENERAL);
        UPDATE_CHECKER = builder.comment("Activate the Update-Checker").define("update-checker", true);
        builder.pop();

        // The UPDATE_CHECKER handle assigned above belongs to this built spec and yields a value
        // once the client file is loaded.
        CLIENT_CONFIG = builder.build();
    }


    /**
     * Builds the common spec. Each defineInRange call takes the key, default, minimum and maximum,
     * and returns a handle whose get() later yields the value loaded from the file.
     */
    public static void initCommon() {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.comment("Creatures").push(CATEGORY_CREATURES);

        // Snow Golem
        SNOW_GOLEM_RARITY = builder.comment("The spawning weight of the mob [lower = rarer]").defineInRange("snow_golem_rarity", 5, 0, 100);
        // With min 1 and max 1, the group size runs from min to max, so each time this entry is
        // picked it yields a single mob.
        SNOW_GOLEM_MIN_COUNT = builder.comment("The minimum spawn count of the mob").defineInRange("snow_golem_min_count", 1, 0, 10);
        SNOW_GOLEM_MAX_COUNT = builder.comment("The maximum spawn count of the mob").defineInRange("snow_golem_max_count", 1, 0, 10);

        // Guardian
        GUARDIAN_RARITY = builder.comment("The spawning weight of the mob [lower = rarer]").defineInRange("guardian_rarity", 5, 0, 100);
        GUARDIAN_MIN_COUNT = builder.comment("The minimum spawn count of the mob").defineInRange("guardian_min_count", 1, 0, 10);
        GUARDIAN_MAX_COUNT = builder.comment("The maximum spawn count of the mob").defineInRange("guardian_max_count", 1, 0, 10);

        // Villager
        VILLAGER_RARITY = builder.comment("The spawning weight of the mob [lower = rarer]").defineInRange("villager_rarity", 5, 0, 100);
        VILLAGER_MIN_COUNT = builder.comment("The minimum spawn count of the mob").defineInRange("villager_min_count", 1, 0, 10);
        VILLAGER_MAX_COUNT = builder.comment("The maximum spawn count of the mob").defineInRange("villager_max_count", 1, 0, 10);

        // Vindicator
        VINDICATOR_RARITY = builder.comment("The spawning weight of the mob [lower = rarer]").defineInRange("vindicator_rarity", 5, 0, 100);
        VINDICATOR_MIN_COUNT = builder.comment("The minimum spawn count of the mob").defineInRange("vindicator_min_count", 1, 0, 10);
        // The vindicator max defaults to 5, so a picked entry can give a group of 1 to 5. Events
        // uses these same values for both the forest and swamp entries.
        VINDICATOR_MAX_COUNT = builder.comment("The maximum spawn count of the mob").defineInRange("vindicator_max_count", 5, 0, 10);

        // Zombie Horse
        ZOMBIE_HORSE_RARITY = builder.comment("The spawning weight of the mob [lower = rarer]").defineInRange("zombie_horse_rarity", 5, 0, 100);
        ZOMBIE_HORSE_MIN_COUNT = builder.comment("The minimum spawn count of the mob").defineInRange("zombie_horse_min_count", 1, 0, 10);
        ZOMBIE_HORSE_MAX_COUNT = builder.comment("The maximum spawn count of the mob").defineInRange("zombie_horse_max_count", 1, 0, 10);

        // Skeleton Horse
        SKELETON_HORSE_RARITY = builder.comment("The spawning weight of the mob [lower = rarer]").defineInRange("skeleton_horse_rarity", 5, 0, 100);
        SKELETON_HORSE_MIN_COUNT = builder.comment("The minimum spawn count of the mob").defineInRange("skeleton_horse_min_count", 1, 0, 10);
        // The skeleton horse values feed two entries in Events: the forest creature pool and the
        // nether monster pool.
        SKELETON_HORSE_MAX_COUNT = builder.comment("The maximum spawn count of the mob").defineInRange("skeleton_horse_max_count", 1, 0, 10);

        // Vex
        VEX_RARITY = builder.comment("The spawning weight of the mob [lower = rarer]").defineInRange("vex_rarity", 5, 0, 100);
        VEX_MIN_COUNT = builder.comment("The minimum spawn count of the mob").defineInRange("vex_min_count", 1, 0, 10);
        // The vex max defaults to 3, and these values feed both the swamp and end entries.
        VEX_MAX_COUNT = builder.comment("The maximum spawn count of the mob").defineInRange("vex_max_count", 3, 0, 10);

        // Evoker
        EVOKER_RARITY = builder.comment("The spawning weight of the mob [lower = rarer]").defineInRange("evoker_rarity", 5, 0, 100);
        EVOKER_MIN_COUNT = builder.comment("The minimum spawn count of the mob").defineInRange("evoker_min_count", 1, 0, 10);
        EVOKER_MAX_COUNT = builder.comment("The maximum spawn count of the mob").defineInRange("evoker_max_count", 1, 0, 10);

        // Shulker
        SHULKER_RARITY = builder.comment("The spawning weight of the mob [lower = rarer]").defineInRange("shulker_rarity", 5, 0, 100);
        SHULKER_MIN_COUNT = builder.comment("The minimum spawn count of the mob").defineInRange("shulker_min_count", 1, 0, 10);
        SHULKER_MAX_COUNT = builder.comment("The maximum spawn count of the mob").defineInRange("shulker_max_count", 1, 0, 10);

        // Illusioner
        ILLUSIONER_RARITY = builder.comment("The spawning weight of the mob [lower = rarer]").defineInRange("illusioner_rarity", 5, 0, 100);
        ILLUSIONER_MIN_COUNT = builder.comment("The minimum spawn count of the mob").defineInRange("illusioner_min_count", 1, 0, 10);
        ILLUSIONER_MAX_COUNT = builder.comment("The maximum spawn count of the mob").defineInRange("illusioner_max_count", 1, 0, 10);

        // Wither
        WITHER_RARITY = builder.comment("The spawning weight of the mob [lower = rarer]").defineInRange("wither_rarity", 1, 0, 100);
        // Wither entries default to weight 1 instead of 5. Spawn weights are relative within one
        // pool, so it is drawn a fifth as often as an entry of weight 5 there, e.g. 1/6 against
        // 5/6 if only those two competed.
        WITHER_MIN_COUNT = builder.comment("The minimum spawn count of the mob").defineInRange("wither_min_count", 1, 0, 10);
        WITHER_MAX_COUNT = builder.comment("The maximum spawn count of the mob").defineInRange("wither_max_count", 1, 0, 10);

        // Closes creatures before build so the spec's sections are balanced.
        builder.pop();

        COMMON_CONFIG = builder.build();
    }


    /**
     * Empty handler: nothing is cached or recomputed on load, so the handle fields stay the only
     * path to the values.
     */
    @SubscribeEvent
    public static void onLoad(final ModConfigEvent.Loading configEvent) {
    }

    /**
     * Empty as well, so a reload adds no extra step here.
     */
    @SubscribeEvent
    public static void onReload(final ModConfigEvent.Reloading configEvent) {
    }
}

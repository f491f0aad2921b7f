/*
 * Reacts to two Forge bus events using values from Config, so Config.init() must have built the
 * specs first. On each client tick, while the update-checker setting is on and no result has been
 * acted on, it asks Forge's VersionChecker for this mod's status. An outdated result posts a chat
 * notice with a clickable link, and a failed one prints to standard error; either outcome sets the
 * shared hasShownUp flag, which stops further checks. When a biome loads, a handler at highest
 * priority appends spawn entries for a fixed set of biome categories, with weights and counts
 * taken from Config at that moment.
 */
package velvolin.mobspawningplus.utils;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.VersionChecker;
import net.minecraftforge.fml.common.Mod;

import velvolin.mobspawningplus.main.References;

@Mod.EventBusSubscriber(modid = References.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE) // NOT MANUAL!
public class Events {

    /**
     * Shared across ticks and only ever set to true, so the notice or the failure message appears
     * at most once per run.
     */
    private static boolean hasShownUp = false;


    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // When the setting is off the flag is never set, and the checks below are skipped on every
        // tick.
        if (Config.UPDATE_CHECKER.get() && !hasShownUp) {
            // The notice is only posted while Minecraft.m_91087_().f_91080_ is null; otherwise
            // this tick passes and the check is tried again on a later one.
            if (Minecraft.m_91087_().f_91080_ == null) {
                // Any status other than OUTDATED, BETA_OUTDATED or FAILED, such as a check still
                // in progress, leaves the flag false. The lookup then repeats on each tick until
                // one of those answers arrives.
                if (VersionChecker.getResult(ModList.get().getModContainerById(References.MODID).get().getModInfo()).status() == VersionChecker.Status.OUTDATED || VersionChecker.getResult(ModList.get().getModContainerById(References.MODID).get().getModInfo()).status() == VersionChecker.Status.BETA_OUTDATED) {
                    // A ChatFormatting value inserts its formatting code when concatenated into
                    // the string, so the link text renders red.
                    TextComponent updateLink = new TextComponent(ChatFormatting.RED + "Click here to update!");
                    // The click event opens References.URL. The resulting style is then applied
                    // back to the same component.
                    Style style = updateLink.m_7383_().m_131142_(new ClickEvent(ClickEvent.Action.OPEN_URL, References.URL));
                    updateLink.m_130948_(style);
                    // Two separate messages are sent: the blue and yellow announcement first, then
                    // the clickable line.
                    Minecraft.m_91087_().f_91074_.m_6352_(new TextComponent(ChatFormatting.BLUE + "A newer version of " + ChatFormatting.YELLOW + References.NAME + ChatFormatting.BLUE + " is available!"), UUID.randomUUID());
                    Minecraft.m_91087_().f_91074_.m_6352_(updateLink, UUID.randomUUID());
                    hasShownUp = true;
                } else if (VersionChecker.getResult(ModList.get().getModContainerById(References.MODID).get().getModInfo()).status() == VersionChecker.Status.FAILED) {
                    // A failed check also sets the flag, so the error is printed once rather than
                    // on every tick.
                    System.err.println(References.NAME + "'s version checker failed!");
                    hasShownUp = true;
                }
            }
        }
    }


    // Change the spawning of mobs
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void biomeLoading(BiomeLoadingEvent event) {

        // Snow Golem
        if (event.getCategory() == Biome.BiomeCategory.ICY)
            event.getSpawns().m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(EntityType.f_20528_, Config.SNOW_GOLEM_RARITY.get(), Config.SNOW_GOLEM_MIN_COUNT.get(), Config.SNOW_GOLEM_MAX_COUNT.get()));

        // Guardian
        if (event.getCategory() == Biome.BiomeCategory.OCEAN)
            event.getSpawns().m_48376_(MobCategory.WATER_CREATURE, new MobSpawnSettings.SpawnerData(EntityType.f_20455_, Config.GUARDIAN_RARITY.get(), Config.GUARDIAN_MIN_COUNT.get(), Config.GUARDIAN_MAX_COUNT.get()));

        // Villager, Vindicator, Horses
        if (event.getCategory() == Biome.BiomeCategory.FOREST) {
            // Forest adds four entries: three to the creature pool and one to the monster pool.
            // Each SpawnerData copies the config integers read now, so changing the config later
            // does not alter biomes that have already loaded.
            event.getSpawns().m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(EntityType.f_20492_, Config.VILLAGER_RARITY.get(), Config.VILLAGER_MIN_COUNT.get(), Config.VILLAGER_MAX_COUNT.get()));
            // These are the same vindicator values used for swamp, so one setting changes both
            // biomes.
            event.getSpawns().m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20493_, Config.VINDICATOR_RARITY.get(), Config.VINDICATOR_MIN_COUNT.get(), Config.VINDICATOR_MAX_COUNT.get()));
            event.getSpawns().m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(EntityType.f_20502_, Config.ZOMBIE_HORSE_RARITY.get(), Config.ZOMBIE_HORSE_MIN_COUNT.get(), Config.ZOMBIE_HORSE_MAX_COUNT.get()));
            // The skeleton horse goes into the creature pool here but into the monster pool for
            // nether.
            event.getSpawns().m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(EntityType.f_20525_, Config.SKELETON_HORSE_RARITY.get(), Config.SKELETON_HORSE_MIN_COUNT.get(), Config.SKELETON_HORSE_MAX_COUNT.get()));
        }

        // Vindicator, Vex
        if (event.getCategory() == Biome.BiomeCategory.SWAMP) {
            // Swamp reuses the vindicator and vex settings, and both entries go to the monster
            // pool.
            event.getSpawns().m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20493_, Config.VINDICATOR_RARITY.get(), Config.VINDICATOR_MIN_COUNT.get(), Config.VINDICATOR_MAX_COUNT.get()));
            event.getSpawns().m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20491_, Config.VEX_RARITY.get(), Config.VEX_MIN_COUNT.get(), Config.VEX_MAX_COUNT.get()));
        }

        // Evoker, Shulker, Vex
        if (event.getCategory() == Biome.BiomeCategory.THEEND) {
            // All three end entries go to the monster pool, and the vex values match the swamp
            // entry.
            event.getSpawns().m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20568_, Config.EVOKER_RARITY.get(), Config.EVOKER_MIN_COUNT.get(), Config.EVOKER_MAX_COUNT.get()));
            event.getSpawns().m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20521_, Config.SHULKER_RARITY.get(), Config.SHULKER_MIN_COUNT.get(), Config.SHULKER_MAX_COUNT.get()));
            event.getSpawns().m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20491_, Config.VEX_RARITY.get(), Config.VEX_MIN_COUNT.get(), Config.VEX_MAX_COUNT.get()));
        }

        // Illusioner
        if (event.getCategory() == Biome.BiomeCategory.MUSHROOM)
            event.getSpawns().m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20459_, Config.ILLUSIONER_RARITY.get(), Config.ILLUSIONER_MIN_COUNT.get(), Config.ILLUSIONER_MAX_COUNT.get()));

        // Wither, Skeleton Horse
        if (event.getCategory() == Biome.BiomeCategory.NETHER) {
            // A biome reports one category, so only one of these branches fires per biome, and a
            // nether biome gets exactly these two entries from this handler.
            event.getSpawns().m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20496_, Config.WITHER_RARITY.get(), Config.WITHER_MIN_COUNT.get(), Config.WITHER_MAX_COUNT.get()));
            event.getSpawns().m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20525_, Config.SKELETON_HORSE_RARITY.get(), Config.SKELETON_HORSE_MIN_COUNT.get(), Config.SKELETON_HORSE_MAX_COUNT.get()));
        }
    }
}

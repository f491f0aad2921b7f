// Stand-in for Forge's loader and the game (neither is served here): loads the mods as Forge does, then posts
// a biome loading event for each category named on the command line and plays a few client ticks.
// Usage: ModLoader [--update PENDING|FAILED|UP_TO_DATE|OUTDATED|BETA_OUTDATED] CATEGORY...
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoader {
    public static void main(String[] args) throws Exception {
        List<String> categories = new ArrayList<>(List.of(args));
        VersionChecker.Status update = VersionChecker.Status.PENDING;
        int option = categories.indexOf("--update");
        if (option >= 0) {
            update = VersionChecker.Status.valueOf(categories.remove(option + 1));
            categories.remove(option);
        }

        load(Path.of("config"));
        for (ModContainer mod : ModList.get().mods.values())
            VersionChecker.setResult(mod.getModInfo(), update);

        for (String name : categories) {
            BiomeLoadingEvent event = new BiomeLoadingEvent(Biome.BiomeCategory.valueOf(name));
            MinecraftForge.EVENT_BUS.post(event);
            System.out.println(name + ":");
            for (MobCategory category : MobCategory.values())
                event.getSpawns().getSpawner(category).forEach(data -> System.out.println("  " + category + " " + data));
        }
        // The world starts once its biomes have loaded; only then are the server configs loaded.
        loadConfigs(Path.of("config"), ModConfig.Type.SERVER);

        // The player is in the game, with no screen open, for a few ticks; chat lines print as they come.
        for (int tick = 0; tick < 3; tick++)
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
    }

    /**
     * Reads META-INF/mods.toml, constructs each listed @Mod class and registers each @Mod.EventBusSubscriber
     * class found beside it, then loads the client and common configs the mods registered from configDir.
     */
    public static void load(Path configDir) throws Exception {
        URL modsToml = ModLoader.class.getResource("/META-INF/mods.toml");
        List<Config> mods = new TomlParser().parse(modsToml).get("mods");
        for (Config mod : mods) {
            String modId = mod.get("modId");
            ModList.get().mods.put(modId, new ModContainer(new ModContainer.ModInfo(modId)));
        }

        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(root)) {
            classFiles = files.filter(file -> file.toString().endsWith(".class")).sorted().toList();
        }
        for (Path file : classFiles) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && ModList.get().mods.containsKey(mod.value())) {
                ModLoadingContext.get().activeModId = mod.value();
                type.getDeclaredConstructor().newInstance();
                ModLoadingContext.get().activeModId = null;
            }
            // FORGE is the only bus there is.
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
                MinecraftForge.EVENT_BUS.register(type);
        }
        loadConfigs(configDir, ModConfig.Type.CLIENT, ModConfig.Type.COMMON);
    }

    /** Loads each registered config of these types from configDir/<modid>-<type>.toml, its defaults where the file is missing. */
    public static void loadConfigs(Path configDir, ModConfig.Type... types) {
        for (ModConfig config : ModLoadingContext.get().configs)
            if (List.of(types).contains(config.type()))
                config.spec().setConfig(new TomlParser().parse(configDir.resolve(config.getFileName()), FileNotFoundAction.READ_NOTHING));
    }
}

/*
 * Mod entry point: its constructor builds and registers the config specs through Config.init(),
 * then registers this instance on the Forge event bus.
 */
package velvolin.mobspawningplus.main;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import velvolin.mobspawningplus.utils.Config;

@Mod(References.MODID)
public class MobSpawningPlus {
	public static final Logger LOGGER = LogManager.getLogger();

	public MobSpawningPlus() {
		Config.init();
		MinecraftForge.EVENT_BUS.register(this);
	}
}

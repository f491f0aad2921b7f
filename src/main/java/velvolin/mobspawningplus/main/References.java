package velvolin.mobspawningplus.main;

/**
 * Class for the references of the mod
 */
public class References {

		public static final String NAME = "MobSpawning+";
		public static final String MODID = "mobspawningplus";
		public static final String URL = "https://www.curseforge.com/minecraft/mc-mods/mob-spawning-plus";
	
}

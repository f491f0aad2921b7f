// Stand-in for the game's MobCategory (Minecraft is not served here).
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, WATER_CREATURE }

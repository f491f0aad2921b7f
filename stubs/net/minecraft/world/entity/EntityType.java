// Stand-in for the game's EntityType (Minecraft is not served here): the mobs the mod names, each with its name.
package net.minecraft.world.entity;

public enum EntityType {
    f_20528_("snow_golem"), f_20455_("guardian"), f_20492_("villager"), f_20493_("vindicator"),
    f_20502_("zombie_horse"), f_20525_("skeleton_horse"), f_20491_("vex"), f_20568_("evoker"),
    f_20521_("shulker"), f_20459_("illusioner"), f_20496_("wither");

    private final String name;

    EntityType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

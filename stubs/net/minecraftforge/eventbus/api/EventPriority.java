// Stand-in for Forge's EventPriority (Forge is not served here): earlier constants are called first.
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, NORMAL }

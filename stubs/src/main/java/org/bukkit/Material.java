// Stand-in for the Bukkit server API: the block and item types the plug-in names.
package org.bukkit;

public enum Material {
	AIR, STONE, BEDROCK, GLASS, PRISMARINE, IRON_FENCE, LAVA, WATER, DEAD_BUSH, SKULL_ITEM, LEATHER_CHESTPLATE, IRON_HOE
}

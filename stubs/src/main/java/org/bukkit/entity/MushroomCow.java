// Stand-in for the Bukkit server API: a mob that the plug-in spawns.
package org.bukkit.entity;

public class MushroomCow extends Entity {
}

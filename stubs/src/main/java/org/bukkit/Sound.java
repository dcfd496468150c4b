// Stand-in for the Bukkit server API: sounds.
package org.bukkit;

public enum Sound {
	ENTITY_WITHER_SPAWN
}

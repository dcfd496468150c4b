// Stand-in for the Bukkit server API: the colours the plug-in names.
package org.bukkit;

public enum Color {
	GRAY, GREEN, BLUE, RED
}

/*
 * Places block structures around a location's block coordinates in that location's world. One
 * method encloses the spot in a 5 by 5 box with a 3-high interior and then fills that interior.
 * The other sets a 5 by 5 column of blocks to air, starting at y 0.
 */
package com.galberen.ultimatetrolls;

import org.bukkit.Location;
import org.bukkit.Material;

public class Building {
	
	public static void buildCage(Location l, Material floor, Material ceiling, Material walls, Material filling) {
		// The floor sits one block below the location and the ceiling three above, leaving rows y,
		// y+1 and y+2 for the walls and the interior.
		int floorY = l.getBlockY() - 1;
		int ceilingY = l.getBlockY() + 3;
		// floor, ceiling and the two walls along the x axis
		for (int x = l.getBlockX() - 2; x != l.getBlockX() + 3; x++) {
			int wall1Z = l.getBlockZ() + 2;
			int wall2Z = l.getBlockZ() - 2;
			for (int y = l.getBlockY(); y != l.getBlockY() + 3; y++) {
				l.getWorld().getBlockAt(new Location(l.getWorld(), x, y, wall1Z)).setType(walls);
				l.getWorld().getBlockAt(new Location(l.getWorld(), x, y, wall2Z)).setType(walls);
			}
			for (int z = l.getBlockZ() - 2; z != l.getBlockZ() + 3; z++) {
				l.getWorld().getBlockAt(new Location(l.getWorld(), x, floorY, z)).setType(floor);
				l.getWorld().getBlockAt(new Location(l.getWorld(), x, ceilingY, z)).setType(ceiling);
			}
		}
		// the two walls along the z axis
		for (int z = l.getBlockZ() - 2; z != l.getBlockZ() + 3; z++) {
			int wall1X = l.getBlockX() + 2;
			int wall2X = l.getBlockX() - 2;
			for (int y = l.getBlockY(); y != l.getBlockY() + 3; y++) {
				l.getWorld().getBlockAt(new Location(l.getWorld(), wall1X, y, z)).setType(walls);
				l.getWorld().getBlockAt(new Location(l.getWorld(), wall2X, y, z)).setType(walls);
			}
		}
	
		// fill the inside of the cage
		for (int x = l.getBlockX() - 1; x != l.getBlockX() + 2; x++) {
			for (int y = l.getBlockY(); y != l.getBlockY() + 3; y++) {
				for(int z = l.getBlockZ() - 1; z != l.getBlockZ() + 2; z++) {
					l.getWorld().getBlockAt(new Location(l.getWorld(), x, y, z)).setType(filling);
				}
			}
		}
	}
	
	public static void digHole(Location l) {
		for (int x = l.getBlockX() - 2; x != l.getBlockX() + 3; x++) {
			for (int z = l.getBlockZ() - 2; z != l.getBlockZ() + 3; z++) {
				// Clears from y 0 up to and including blockY+1; for example, blockY 64 clears y 0
				// through 65.
				for (int y = 0; y < l.getBlockY() + 2; y++) {
					l.getWorld().getBlockAt(new Location(l.getWorld(), x, y, z)).setType(Material.AIR);
				}
			}
		}
	}
}

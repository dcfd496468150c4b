// Stand-in for the Bukkit server API: one flat world, stone below y=64 and air from there up.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {
	private final Map<String, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public Block getBlockAt(Location l) {
		int y = l.getBlockY();
		return blocks.computeIfAbsent(l.getBlockX() + " " + y + " " + l.getBlockZ(), k -> new Block(y < 64 ? Material.STONE : Material.AIR));
	}

	public <T extends Entity> T spawn(Location l, Class<T> type) {
		T entity;
		try {
			entity = type.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
		entity.teleport(l);
		entities.add(entity);
		System.out.println("spawned " + entity);
		return entity;
	}

	public boolean createExplosion(Location l, float power, boolean setFire) {
		System.out.println("explosion at " + l + " with power " + power + (setFire ? " and fire" : " and no fire"));
		return true;
	}

	/**
	 * The entities that are not players.
	 */
	public List<Entity> getEntities() {
		return entities;
	}
}

// Stand-in for the Bukkit server API: anything that stands in a world.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private final UUID uuid = UUID.randomUUID();
	private final List<Entity> passengers = new ArrayList<>();
	protected Location location;
	private String customName;

	public UUID getUniqueId() {
		return uuid;
	}

	public World getWorld() {
		// This throws while the location is unset, whereas a Bukkit entity always has a world;
		// World.spawn sets the location first.
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location l) {
		location = l;
		return true;
	}

	public void remove() {
		getWorld().getEntities().remove(this);
		System.out.println("removed " + this);
	}

	public boolean addPassenger(Entity passenger) {
		passengers.add(passenger);
		System.out.println(passenger + " rides " + this);
		return true;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + (customName == null ? "" : " \"" + customName + "\"") + " at " + location + (passengers.isEmpty() ? "" : " carrying " + passengers);
	}
}

// Stand-in for the Bukkit server API: an online player; each change made to it is printed.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * An operator has every permission, and nobody else has any.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	/**
	 * This only prints: unlike Bukkit, the health is not stored, and at 0 the player stays online.
	 */
	public void setHealth(double health) {
		System.out.println(name + "'s health is now " + health);
	}

	public void setFireTicks(int ticks) {
		System.out.println(name + " burns for " + ticks + " ticks");
	}

	public void kickPlayer(String reason) {
		Bukkit.getServer().quit(this);
		System.out.println(name + " was kicked: " + reason);
	}

	@Override
	public boolean teleport(Location l) {
		System.out.println(name + " teleported to " + l);
		return super.teleport(l);
	}

	/**
	 * This only prints, and unlike Bukkit, the player is not moved by it.
	 */
	public void setVelocity(Vector velocity) {
		System.out.println(name + "'s velocity is now " + velocity);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		System.out.println(name + " has potion effect " + effect);
		return true;
	}

	public void playEffect(Location l, Effect effect, int data) {
		System.out.println(name + " sees effect " + effect + " (" + data + ") at " + l);
	}

	public void playSound(Location l, Sound sound, float volume, float pitch) {
		System.out.println(name + " hears " + sound + " at " + l + ", volume " + volume + ", pitch " + pitch);
	}

	/**
	 * Walks to a location: the move event goes to the listeners first, then the player stands there.
	 */
	public void move(Location to) {
		Bukkit.getServer().getPluginManager().callEvent(new PlayerMoveEvent(this, location, to));
		location = to;
	}

	@Override
	public String toString() {
		return name;
	}
}

/*
 * Runs two pranks keyed by player UUID. A floating armor stand ghost is spawned near a player, and
 * a repeating task moves it each tick toward a random target point near that player, picking new
 * targets from time to time. A move listener sets the block under a chosen player to a set
 * material each time they enter a new block. The public static maps are shared by the scheduled
 * task, the listener and any caller that adds or removes players.
 */
package com.galberen.ultimatetrolls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Listeners implements Listener {
	
	/**
	 * Players whose trail is on, each mapped to the material put under them.
	 */
	public static HashMap<UUID, Material> run = new HashMap<>();
	public static HashMap<UUID, ArmorStand> ghost = new HashMap<>();
	
	public static void createGhost(Player p) {
		// Spawns one block above the player and three blocks toward negative Z.
		ArmorStand am = p.getWorld().spawn(new Location(p.getWorld(), p.getLocation().getX(), p.getLocation().getY() + 1, p.getLocation().getZ() - 3), ArmorStand.class);
		am.setArms(false);
		am.setGravity(false);
		am.setVisible(false);
		am.setCustomName("§b§lGhost Freddy");
		am.setCustomNameVisible(true);
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta hmeta = (SkullMeta) head.getItemMeta();
		hmeta.setOwner("Ghost");
		head.setItemMeta(hmeta);
		am.setHelmet(head);
		ItemStack plate = new ItemStack(Material.LEATHER_CHESTPLATE);
		LeatherArmorMeta meta = (LeatherArmorMeta) plate.getItemMeta();
		meta.setColor(Color.GRAY);
		plate.setItemMeta(meta);
		am.setChestplate(plate);
		am.setItemInHand(new ItemStack(Material.IRON_HOE));
		ghost.put(p.getUniqueId(), am);
	}
	
	/**
	 * Expects a ghost to exist for the player. It also drops the stored target, so a new ghost
	 * gets a fresh one.
	 */
	public static void removeGhost(Player p) {
		ghost.get(p.getUniqueId()).remove();
		ghost.remove(p.getUniqueId());
		loc.remove(p.getUniqueId());
	}
	
	private static int counter = 1;
	private static HashMap<UUID, Location> loc = new HashMap<>();
	
	public static void startMovingGhosts() {	
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable() {
			
			public void run() {
				// The counter starts at 1 and goes back to 1, so it reaches 80 on every 79th tick,
				// and then every ghost gets a new target.
				counter++;
				if (counter == 80) {
					for (UUID uuid : new ArrayList<UUID>(ghost.keySet())) {
						giveLocation(Bukkit.getServer().getPlayer(uuid));
					}
					counter = 1;
				}
				for (UUID uuid : new ArrayList<UUID>(ghost.keySet())) {
					Player p = Bukkit.getServer().getPlayer(uuid);
					if (loc.get(uuid) == null) {
						giveLocation(p);
					} 
					ArmorStand am = ghost.get(uuid);
					Location l = loc.get(uuid);
					// Each tick moves at most 0.1 along each axis toward the target, which is
					// about 2 blocks per second per axis at 20 ticks per second.
					if (l.getX() > am.getLocation().getX()) {
						am.teleport(new Location(l.getWorld(), am.getLocation().getX() + 0.1, am.getLocation().getY(), am.getLocation().getZ()));
					} else if (l.getX() < am.getLocation().getX()) {
						am.teleport(new Location(l.getWorld(), am.getLocation().getX() - 0.1, am.getLocation().getY(), am.getLocation().getZ()));
					}
					if (l.getY() > am.getLocation().getY()) {
						am.teleport(new Location(l.getWorld(), am.getLocation().getX(), am.getLocation().getY() + 0.1, am.getLocation().getZ()));
					} else if (l.getY() < am.getLocation().getY()) {
						am.teleport(new Location(l.getWorld(), am.getLocation().getX(), am.getLocation().getY() - 0.1, am.getLocation().getZ()));
					}
					if (l.getZ() > am.getLocation().getZ()) {
						am.teleport(new Location(l.getWorld(), am.getLocation().getX(), am.getLocation().getY(), am.getLocation().getZ() + 0.1));
					} else if (l.getZ() < am.getLocation().getZ()) {
						am.teleport(new Location(l.getWorld(), am.getLocation().getX(), am.getLocation().getY(), am.getLocation().getZ() - 0.1));
					}
				}
			}
		}, 0L, 1L);
	}
	
	public static void giveLocation(Player t) {
		Random r = new Random();
		if (t != null) {
			// nextInt(20) - 10 gives an offset from -10 to 9 blocks.
			double X = t.getLocation().getX() + (r.nextInt(20) - 10);
			double Y = t.getLocation().getY() + (r.nextInt(20) - 10);
			// Y never goes below the player's height: at Y 64 a roll of 3 gives 57, which is
			// raised to 64. A null (offline) player keeps the old target.
			if (Y <= t.getLocation().getY()) {
				Y = t.getLocation().getY();
			}
			double Z = t.getLocation().getZ() + (r.nextInt(20) - 10);
			loc.put(t.getUniqueId(), new Location(t.getWorld(), X, Y, Z));
		}
		
	}
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (run.containsKey(p.getUniqueId())) {
			// Skips moves within the same block, such as head turns, so material is placed only
			// when the player changes block.
			if (e.getFrom().getBlockX() == e.getTo().getBlockX() && e.getFrom().getBlockY() == e.getTo().getBlockY() && e.getFrom().getBlockZ() == e.getTo().getBlockZ()) {
				return;
			} else {
				// Targets the block one below the position the player moved from.
				Location l = new Location(p.getWorld(), e.getFrom().getX(), e.getFrom().getY() - 1, e.getFrom().getZ());
				p.getWorld().getBlockAt(l).setType(run.get(p.getUniqueId()));
			}
		}
	}

}

// Stand-in for the Bukkit server API: a firework rocket, whose meta counts once it is set back.
package org.bukkit.entity;

import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
	private FireworkMeta meta = new FireworkMeta();

	public FireworkMeta getFireworkMeta() {
		return meta.clone();
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta.clone();
	}

	@Override
	public String toString() {
		return super.toString() + ", " + meta;
	}
}

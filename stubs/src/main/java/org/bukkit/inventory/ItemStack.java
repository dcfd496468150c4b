// Stand-in for the Bukkit server API: a stack of items; its meta is a copy until set back.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Only heads and leather chestplates get their own meta subclass here, unlike Bukkit, which also
 * gives fireworks a FireworkMeta; setItemMeta always returns true.
 */
public class ItemStack {
	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public ItemMeta getItemMeta() {
		if (meta != null) {
			return meta.clone();
		}
		return type == Material.SKULL_ITEM ? new SkullMeta() : type == Material.LEATHER_CHESTPLATE ? new LeatherArmorMeta() : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	@Override
	public String toString() {
		return amount + " " + type + (durability == 0 ? "" : ":" + durability) + (meta == null ? "" : " " + meta);
	}
}

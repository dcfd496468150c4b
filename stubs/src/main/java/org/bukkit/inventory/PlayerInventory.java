// Stand-in for the Bukkit server API: a player's slots 0 to 35.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] items = new ItemStack[36];

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/**
	 * One line for each slot that holds an item.
	 */
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				s.append(s.length() == 0 ? "" : "\n").append("slot ").append(i).append(": ").append(items[i]);
			}
		}
		return s.toString();
	}
}

// Stand-in for the Bukkit server API: the colour of leather armour.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
	private Color color;

	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	public String toString() {
		return "coloured " + color;
	}
}

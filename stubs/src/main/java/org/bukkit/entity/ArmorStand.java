// Stand-in for the Bukkit server API: an armour stand, which keeps what it is given.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class ArmorStand extends Entity {
	/**
	 * Arms start true in this stub, whereas an armour stand spawned in Bukkit starts without arms.
	 */
	private boolean arms = true, gravity = true, visible = true, customNameVisible;
	private ItemStack helmet, chestplate, itemInHand;

	public void setArms(boolean arms) {
		this.arms = arms;
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setCustomNameVisible(boolean customNameVisible) {
		this.customNameVisible = customNameVisible;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}

	public void setItemInHand(ItemStack itemInHand) {
		this.itemInHand = itemInHand;
	}

	@Override
	public String toString() {
		return super.toString() + ", arms " + arms + ", gravity " + gravity + ", visible " + visible + ", name visible " + customNameVisible
				+ ", helmet " + helmet + ", chestplate " + chestplate + ", in hand " + itemInHand;
	}
}

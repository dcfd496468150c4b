// Stand-in for the Bukkit server API: what an item carries beside its type.
package org.bukkit.inventory.meta;

public class ItemMeta implements Cloneable {

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		return "";
	}
}

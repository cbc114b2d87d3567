// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public class Bukkit
{
	/**
	 * Any size is taken here; Bukkit demands a multiple of 9.
	 */
	public static Inventory createInventory(Object holder, int size, String title)
	{
		return new Inventory(size, title);
	}
}

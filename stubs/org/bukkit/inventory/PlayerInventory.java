// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * A player's own 41 slots; the helmet is slot 39.
 */
public class PlayerInventory extends Inventory
{
	private final String owner;
	
	public PlayerInventory(String owner)
	{
		super(41, "Inventory");
		this.owner = owner;
	}
	
	public ItemStack getHelmet()
	{
		return getItem(39);
	}
	
	/**
	 * Unlike Bukkit, this stub also prints what is worn.
	 */
	public void setHelmet(ItemStack helmet)
	{
		setItem(39, helmet);
		System.out.println(owner + " wears " + (helmet == null ? Material.AIR : helmet.getType()));
	}
}

// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private final Material type;
	private final int amount;
	private String displayName;
	
	public ItemStack(Material type)
	{
		this(type, 1);
	}
	
	public ItemStack(Material type, int amount)
	{
		this.type = type;
		this.amount = amount;
	}
	
	public Material getType()
	{
		return type;
	}
	
	public int getAmount()
	{
		return amount;
	}
	
	/**
	 * A copy: changes to it reach the stack only through setItemMeta.
	 */
	public ItemMeta getItemMeta()
	{
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(displayName);
		return meta;
	}
	
	public void setItemMeta(ItemMeta meta)
	{
		displayName = meta.getDisplayName();
	}
}

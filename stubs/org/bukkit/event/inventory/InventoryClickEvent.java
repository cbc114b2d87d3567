// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent
{
	private final Player whoClicked;
	private final Inventory inventory;
	private final ItemStack currentItem;
	private final int rawSlot;
	private boolean cancelled;
	
	/**
	 * Bukkit's constructor takes an InventoryView and click details; this stub takes the clicked
	 * item directly.
	 */
	public InventoryClickEvent(Player whoClicked, Inventory inventory, ItemStack currentItem, int rawSlot)
	{
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.currentItem = currentItem;
		this.rawSlot = rawSlot;
	}
	
	public Player getWhoClicked()
	{
		return whoClicked;
	}
	
	public Inventory getInventory()
	{
		return inventory;
	}
	
	/**
	 * The clicked item, or null where there is none.
	 */
	public ItemStack getCurrentItem()
	{
		return currentItem;
	}
	
	public int getRawSlot()
	{
		return rawSlot;
	}
	
	public boolean isCancelled()
	{
		return cancelled;
	}
	
	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}
}

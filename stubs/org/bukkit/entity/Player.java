// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender
{
	private final String name;
	private final Map<String, Boolean> permissions = new HashMap<>();
	private final PlayerInventory inventory;
	private boolean op;
	private Inventory open;
	
	public Player(String name)
	{
		this.name = name;
		inventory = new PlayerInventory(name);
	}
	
	@Override
	public void sendMessage(String message)
	{
		System.out.println("[" + name + "] " + message);
	}
	
	/**
	 * A node that is neither granted nor denied defaults to ops.
	 */
	public boolean hasPermission(String node)
	{
		return permissions.getOrDefault(node, op);
	}
	
	/**
	 * Grants a node, or denies it when it starts with "-".
	 */
	public void addPermission(String node)
	{
		permissions.put(node.replaceFirst("^-", ""), !node.startsWith("-"));
	}
	
	public boolean isOp()
	{
		return op;
	}
	
	public void setOp(boolean op)
	{
		this.op = op;
	}
	
	public PlayerInventory getInventory()
	{
		return inventory;
	}
	
	/**
	 * The inventory being viewed, or the player's own when none is open.
	 */
	public Inventory getOpenInventory()
	{
		return open == null ? inventory : open;
	}
	
	public void openInventory(Inventory inv)
	{
		open = inv;
		System.out.println(name + " opened " + inv.getTitle());
		for(int slot = 0; slot < inv.getSize(); slot++)
		{
			ItemStack item = inv.getItem(slot);
			if(item != null)
			{
				System.out.println("  " + slot + " " + item.getType() + " " + item.getItemMeta().getDisplayName());
			}
		}
	}
	
	public void closeInventory()
	{
		if(open != null)
		{
			System.out.println(name + " closed " + open.getTitle());
			open = null;
		}
	}
}

/*
 * Reacts to clicks in the Hats menu opened by the hat command. The clicked item's material picks a
 * hat. If the player holds the matching hats permission or is an operator, a fresh one-block stack
 * of that material goes into their helmet slot. Every recognised click is cancelled so the menu
 * item stays put, and the menu closes whether or not permission was granted.
 */
package main.dartanman.events;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class InventoryClick implements Listener
{
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event)
	{
		//The Inventory that the Player is viewing
		Inventory inv = event.getInventory();
		
		// The menu is recognised only by its title, so this must match the title Hat passes to
		// createInventory; clicks in any other inventory pass through untouched.
		if(!(inv.getTitle().equals("Hats")))
		{
			return;
		}
		
		Player player = (Player)event.getWhoClicked();
		ItemStack item = event.getCurrentItem();
		PlayerInventory pInv = player.getInventory();
		
		//Clicks outside the inventory have no item, and raw slots past the menu's are the player's own
		if(item == null || event.getRawSlot() >= inv.getSize())
		{
			// With the 27-slot menu, raw slots 0 to 26 are the menu and 27 onward are the player's
			// own inventory, so a click on raw slot 30 returns here without being cancelled.
			return;
		}
		
		// The materials are all distinct, so at most one of the following separate ifs matches; an
		// empty slot or any other material matches none and leaves the event uncancelled.
		if(item.getType() == Material.DIAMOND_BLOCK)
		{
			// A new one-block stack is used instead of the clicked menu item, so the helmet
			// carries no menu display name.
			ItemStack dBlock = new ItemStack(Material.DIAMOND_BLOCK, 1);
			// Each hat has its own permission node, and operators get every hat regardless.
			if(player.hasPermission("hats.dblock") || player.isOp())
			{
				pInv.setHelmet(dBlock);
				player.sendMessage(ChatColor.BLUE + "You have a Diamond Block hat");
			}
			else
			{
				player.sendMessage(ChatColor.RED + "You don't have permission for that hat.");
			}
			
			// Cancelling stops the click from taking or moving the menu item, and it runs even
			// when permission is denied.
			event.setCancelled(true);
			player.closeInventory();
		}
		if(item.getType() == Material.GOLD_BLOCK)
		{
			ItemStack gBlock = new ItemStack(Material.GOLD_BLOCK, 1);
			if(player.hasPermission("hats.gblock") || player.isOp())
			{
				pInv.setHelmet(gBlock);
				player.sendMessage(ChatColor.BLUE + "You have a Gold Block hat");
			}
			else
			{
				player.sendMessage(ChatColor.RED + "You don't have permission for that hat.");
			}
			
			event.setCancelled(true);
			player.closeInventory();
		}
		if(item.getType() == Material.IRON_BLOCK)
		{
			ItemStack iBlock = new ItemStack(Material.IRON_BLOCK, 1);
			if(player.hasPermission("hats.iblock") || player.isOp())
			{
				pInv.setHelmet(iBlock);
				player.sendMessage(ChatColor.BLUE + "You have an Iron Block hat");
			}
			else
			{
				player.sendMessage(ChatColor.RED + "You don't have permission for that hat.");
			}
			
			event.setCancelled(true);
			player.closeInventory();
		}
		// The redstone close item only cancels and closes; the redstone block hat is a different
		// material, so it is not caught here.
		if(item.getType() == Material.REDSTONE)
		{
			event.setCancelled(true);
			player.closeInventory();
		}
		if(item.getType() == Material.EMERALD_BLOCK)
		{
			ItemStack eBlock = new ItemStack(Material.EMERALD_BLOCK, 1);
			if(player.hasPermission("hats.eblock") || player.isOp())
			{
				pInv.setHelmet(eBlock);
				player.sendMessage(ChatColor.BLUE + "You have an Emerald Block hat");
			}
			else
			{
				player.sendMessage(ChatColor.RED + "You don't have permission for that hat.");
			}
			
			event.setCancelled(true);
			player.closeInventory();
		}
		if(item.getType() == Material.OBSIDIAN)
		{
			ItemStack oBlock = new ItemStack(Material.OBSIDIAN, 1);
			if(player.hasPermission("hats.obsidian") || player.isOp())
			{
				pInv.setHelmet(oBlock);
				player.sendMessage(ChatColor.BLUE + "You have an Obsidian hat");
			}
			else
			{
				player.sendMessage(ChatColor.RED + "You don't have permission for that hat.");
			}
			
			event.setCancelled(true);
			player.closeInventory();
		}
		if(item.getType() == Material.BARRIER)
		{
			// An air stack in the helmet slot empties it, which removes whatever hat was worn.
			ItemStack bBlock = new ItemStack(Material.AIR, 1);
			// Clearing has its own permission node, separate from any hat's.
			if(player.hasPermission("hats.clear") || player.isOp())
			{
				pInv.setHelmet(bBlock);
				player.sendMessage(ChatColor.BLUE + "You no longer have a hat");
			}
			else
			{
				player.sendMessage(ChatColor.RED + "You don't have permission to clear your hat.");
			}
			
			event.setCancelled(true);
			player.closeInventory();
		}
		if(item.getType() == Material.REDSTONE_BLOCK)
		{
			ItemStack rBlock = new ItemStack(Material.REDSTONE_BLOCK, 1);
			if(player.hasPermission("hats.rblock") || player.isOp())
			{
				pInv.setHelmet(rBlock);
				player.sendMessage(ChatColor.BLUE + "You have a Redstone Block hat");
			}
			else
			{
				player.sendMessage(ChatColor.RED + "You don't have permission for that hat.");
			}
			
			event.setCancelled(true);
			player.closeInventory();
		}
		if(item.getType() == Material.GLASS)
		{
			ItemStack glassBlock = new ItemStack(Material.GLASS, 1);
			if(player.hasPermission("hats.glass") || player.isOp())
			{
				pInv.setHelmet(glassBlock);
				player.sendMessage(ChatColor.BLUE + "You have a Glass hat");
			}
			else
			{
				player.sendMessage(ChatColor.RED + "You don't have permission for that hat.");
			}
			
			event.setCancelled(true);
			player.closeInventory();
		}
		if(item.getType() == Material.STONE)
		{
			ItemStack sBlock = new ItemStack(Material.STONE, 1);
			if(player.hasPermission("hats.stone") || player.isOp())
			{
				pInv.setHelmet(sBlock);
				player.sendMessage(ChatColor.BLUE + "You have a Stone hat");
			}
			else
			{
				player.sendMessage(ChatColor.RED + "You don't have permission for that hat.");
			}
			
			event.setCancelled(true);
			player.closeInventory();
		}
		if(item.getType() == Material.SPONGE)
		{
			ItemStack spongeBlock = new ItemStack(Material.SPONGE, 1);
			if(player.hasPermission("hats.sponge") || player.isOp())
			{
				pInv.setHelmet(spongeBlock);
				player.sendMessage(ChatColor.BLUE + "You have a Sponge hat");
			}
			else
			{
				player.sendMessage(ChatColor.RED + "You don't have permission for that hat.");
			}
			
			event.setCancelled(true);
			player.closeInventory();
		}
		// Sand sits at slot 13, the only hat outside the top row, but it is matched by material
		// like the rest, so its slot plays no part here.
		if(item.getType() == Material.SAND)
		{
			ItemStack sandBlock = new ItemStack(Material.SAND, 1);
			if(player.hasPermission("hats.sand") || player.isOp())
			{
				pInv.setHelmet(sandBlock);
				player.sendMessage(ChatColor.BLUE + "You have a Sand hat");
			}
			else
			{
				player.sendMessage(ChatColor.RED + "You don't have permission for that hat.");
			}
			
			event.setCancelled(true);
			player.closeInventory();
		}
	}
}

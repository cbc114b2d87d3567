/*
 * Builds a three-row chest menu titled Hats and opens it for the player who ran the command. The
 * menu holds named blocks that each stand for a hat, plus a close item and a clear-hat item. The
 * separate click listener finds the menu by that title and acts on each item's material, not its
 * display name. Titles and materials here must therefore stay in step with that listener.
 */
package main.dartanman.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Hat implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Consoles and command blocks have no inventory to open; returning false also lets Bukkit
		// print the command's usage text.
		if(!(sender instanceof Player))
		{
			sender.sendMessage("Only players can do that!");
			return false;
		}
		
		Player player = (Player)sender;
		// 27 slots make three rows of nine, so slots 0 to 8 form the top row, 13 is the centre of
		// the second row, and 25 and 26 are the last two slots of the bottom row. A null holder
		// means the menu belongs to no block or entity.
		Inventory inv = Bukkit.createInventory(null, 27, "Hats");
		
		//Diamond Hat
		ItemStack dItem = nameItem(Material.DIAMOND_BLOCK, ChatColor.AQUA + "Diamond Block Hat");
		inv.setItem(4, dItem);
		
		//Gold Hat
		ItemStack gItem = nameItem(Material.GOLD_BLOCK, ChatColor.GOLD + "Gold Block Hat");
		inv.setItem(3, gItem);
		
		//Iron Hat
		ItemStack iItem = nameItem(Material.IRON_BLOCK, ChatColor.GRAY + "Iron Block Hat");
		inv.setItem(5, iItem);
		
		//Exit @ Bottom Right Corner
		ItemStack exitItem = nameItem(Material.REDSTONE, ChatColor.RED + "Close Hats Menu");
		inv.setItem(26, exitItem);
		
		//Emerald Hat
		ItemStack eItem = nameItem(Material.EMERALD_BLOCK, ChatColor.GREEN + "Emerald Block Hat");
		inv.setItem(2, eItem);
		
		//Obsidian Hat
		ItemStack oItem = nameItem(Material.OBSIDIAN, ChatColor.DARK_GRAY + "Obsidian Hat");
		inv.setItem(6, oItem);
		
		//Clear Hat @ Bottom Row, next to Exit
		ItemStack bItem = nameItem(Material.BARRIER, ChatColor.WHITE + "Clear Your Current Hat");
		inv.setItem(25, bItem);
		
		//Redstone Hat
		ItemStack rItem = nameItem(Material.REDSTONE_BLOCK, ChatColor.DARK_RED + "Redstone Block Hat");
		inv.setItem(1, rItem);
		
		//Glass Hat
		ItemStack glassItem = nameItem(Material.GLASS, ChatColor.GRAY + "Glass Hat");
		inv.setItem(0, glassItem);
		
		//Stone Hat
		ItemStack sItem = nameItem(Material.STONE, ChatColor.GRAY + "Stone Hat");
		inv.setItem(7, sItem);
		
		//Sponge Hat
		ItemStack spongeItem = nameItem(Material.SPONGE, ChatColor.YELLOW + "Sponge Hat");
		inv.setItem(8, spongeItem);
		
		//Sand Hat
		ItemStack sandItem = nameItem(Material.SAND, ChatColor.YELLOW + "Sand Hat");
		inv.setItem(13, sandItem);
		

		//The Player will see the inventory
		player.openInventory(inv);
		return true;
	}
	/**
	 * The name is set on the item's meta, and that meta must be written back with setItemMeta or
	 * the name is lost.
	 */
	private ItemStack nameItem(ItemStack item, String name)
	{
		ItemMeta meta = item.getItemMeta();
		
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		
		return item;
	}
	private ItemStack nameItem(Material material, String name)
	{
		// Wraps the material in a new one-item stack before naming it.
		return nameItem(new ItemStack(material), name);
	}
}

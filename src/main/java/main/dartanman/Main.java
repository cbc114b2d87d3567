/*
 * Bukkit plugin entry point: on enable it logs startup lines, binds the hat command to the
 * menu-opening executor and registers the click listener that handles menu choices.
 */
package main.dartanman;

import main.dartanman.commands.Hat;
import main.dartanman.events.InventoryClick;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin 
{
	@Override
	public void onEnable()
	{
		getLogger().info("has been enabled!");
		getLogger().info("All Rights Reserved by HatCrafter");
		
		registerCommands();
		registerEvents();
	}
	
	public void registerCommands()
	{
		// The hat command must be declared in plugin.yml for getCommand to find it here.
		getCommand("hat").setExecutor(new Hat());
	}
	
	public void registerEvents()
	{
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new InventoryClick(), this);
	}
	
	@Override
	public void onDisable()
	{
		getLogger().info("has been disabled!");
	}
	
}

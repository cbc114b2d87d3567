// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin
{
	private Server server;
	private Logger logger;
	
	/**
	 * Called by the server that loads the plug-in, before onEnable.
	 */
	public void init(Server server, String name)
	{
		this.server = server;
		logger = Logger.getLogger(name);
	}
	
	public Logger getLogger()
	{
		return logger;
	}
	
	public Server getServer()
	{
		return server;
	}
	
	/**
	 * The command that plugin.yml declares under that name, or null.
	 */
	public Command getCommand(String name)
	{
		return server.getPluginCommand(name);
	}
	
	public void onEnable()
	{
	}
	
	public void onDisable()
	{
	}
}

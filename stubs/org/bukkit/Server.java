// Stand-in for the Bukkit server API: a console that loads the plug-in and plays the server's part.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private JavaPlugin plugin;
	
	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
	
	public Command getPluginCommand(String name)
	{
		return commands.get(name);
	}
	
	/**
	 * Reads plugin.yml from the class path, creates the class that "main" names and enables it.
	 */
	@SuppressWarnings("unchecked")
	public void load() throws ReflectiveOperationException
	{
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>)description.get("commands");
		for(Map.Entry<String, Map<String, String>> command : declared.entrySet())
		{
			commands.put(command.getKey(), new Command(command.getValue().get("usage")));
		}
		plugin = (JavaPlugin)Class.forName((String)description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, (String)description.get("name"));
		plugin.onEnable();
	}
	
	public void stop()
	{
		plugin.onDisable();
	}
	
	/**
	 * A player joins the first time he is named.
	 */
	public Player getPlayer(String name)
	{
		return players.computeIfAbsent(name, Player::new);
	}
	
	/**
	 * Runs a line such as "/hat" as the sender.
	 */
	public void dispatchCommand(CommandSender sender, String line)
	{
		// Unlike Bukkit, which takes the line without the slash, this stub always drops the first
		// character, so the line must start with "/".
		String[] words = line.substring(1).split(" ");
		Command command = commands.get(words[0]);
		if(command == null)
		{
			sender.sendMessage("Unknown command");
			return;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	/**
	 * The player clicks a raw slot of the view: the open inventory's, then his own; outside them, or on an empty slot, there is no item.
	 */
	public InventoryClickEvent click(Player player, int slot)
	{
		Inventory inv = player.getOpenInventory();
		Inventory clicked = slot < inv.getSize() ? inv : player.getInventory();
		int index = clicked == inv ? slot : slot - inv.getSize();
		InventoryClickEvent event = new InventoryClickEvent(player, inv, index >= 0 && index < clicked.getSize() ? clicked.getItem(index) : null, slot);
		pluginManager.callEvent(event);
		return event;
	}
	
	public static void main(String[] args) throws ReflectiveOperationException
	{
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		Server server = new Server();
		server.load();
		Scanner in = new Scanner(System.in);
		String line;
		while(in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"))
		{
			String[] words = line.split(" ", 3);
			if(line.startsWith("/"))
			{
				server.dispatchCommand(new CommandSender(), line);
			}
			else if(words.length == 2 && words[0].equals("op"))
			{
				server.getPlayer(words[1]).setOp(true);
			}
			else if(words.length == 3 && words[0].equals("perm"))
			{
				server.getPlayer(words[1]).addPermission(words[2]);
			}
			else if(words.length == 3 && words[1].equals("click") && words[2].matches("-?\\d+"))
			{
				server.click(server.getPlayer(words[0]), Integer.parseInt(words[2]));
			}
			else if(words.length > 1 && words[1].startsWith("/"))
			{
				server.dispatchCommand(server.getPlayer(words[0]), line.substring(words[0].length() + 1));
			}
			else if(!line.isEmpty())
			{
				System.out.println("Type /command, NAME /command, NAME click SLOT, op NAME, perm NAME [-]NODE or stop");
			}
		}
		server.stop();
	}
}

// Stand-in for the Bukkit server API.
package org.bukkit.command;

/**
 * The console: what it is sent is printed as plain text.
 */
public class CommandSender
{
	public void sendMessage(String message)
	{
		System.out.println(message);
	}
}

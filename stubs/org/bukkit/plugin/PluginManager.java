// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	private final List<Entry<Method, Listener>> handlers = new ArrayList<>();
	
	/**
	 * Records each @EventHandler method of the listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		for(Method method : listener.getClass().getMethods())
		{
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
			{
				handlers.add(new SimpleEntry<>(method, listener));
			}
		}
	}
	
	/**
	 * Hands the event to every handler whose parameter type it matches.
	 */
	public void callEvent(Object event)
	{
		for(Entry<Method, Listener> handler : handlers)
		{
			if(handler.getKey().getParameterTypes()[0].isInstance(event))
			{
				try
				{
					handler.getKey().invoke(handler.getValue(), event);
				}
				catch(ReflectiveOperationException e)
				{
					throw new RuntimeException(e);
				}
			}
		}
	}
}

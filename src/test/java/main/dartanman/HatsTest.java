/*
 * Tests the hat plug-in by loading it from plugin.yml into a Server, sending /hat as a player and
 * clicking slots of the menu that opens. Each test gets a new server and player Steve from start.
 * System.out is redirected into out, so assertions read the lines players were sent and the
 * inventory printouts, and restore puts the console back afterwards. Tests reset out just before
 * the action whose output they check.
 */
package main.dartanman;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Handler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Loads the plug-in from plugin.yml as the stand-in server does and drives it through that server.
 */
public class HatsTest
{
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private Player steve;
	
	@Before
	public void start() throws ReflectiveOperationException
	{
		// Autoflush makes each println reach out before an assertion reads it.
		System.setOut(new PrintStream(out, true));
		server = new Server();
		server.load();
		steve = server.getPlayer("Steve");
	}
	
	@After
	public void restore()
	{
		System.setOut(stdout);
	}
	
	// Opens the menu as Steve and clicks a slot of it; out then holds only what the click printed.
	private InventoryClickEvent pick(int slot)
	{
		server.dispatchCommand(steve, "/hat");
		// Clearing here drops the menu listing that openInventory printed.
		out.reset();
		return server.click(steve, slot);
	}
	
	@Test
	public void enableRegistersCommandAndListenerAndDisableLogs() throws ReflectiveOperationException
	{
		ByteArrayOutputStream logged = new ByteArrayOutputStream();
		Handler handler = new StreamHandler(logged, new SimpleFormatter());
		// Logger.getLogger returns the one logger of that name, which init gives the plug-in
		// because plugin.yml names it Hats.
		Logger logger = Logger.getLogger("Hats");
		logger.addHandler(handler);
		// A second server enables after the handler is attached, so its enable message is
		// captured; the server from start enabled too early.
		Server other = new Server();
		other.load();
		Player alex = other.getPlayer("Alex");
		other.dispatchCommand(alex, "/hat");
		assertEquals("Hats", alex.getOpenInventory().getTitle());
		assertTrue(other.click(alex, 26).isCancelled());
		other.stop();
		logger.removeHandler(handler);
		// StreamHandler buffers its output, so it must be flushed before logged is read.
		handler.flush();
		// (?s) lets .* span line breaks, so this checks that the three messages appear in this
		// order.
		assertTrue(logged.toString().matches("(?s).*has been enabled!.*All Rights Reserved by HatCrafter.*has been disabled!.*"));
	}
	
	@Test
	public void hatOpensAFreshNamedMenu()
	{
		server.dispatchCommand(steve, "/hat");
		Inventory menu = steve.getOpenInventory();
		assertEquals("Hats", menu.getTitle());
		assertEquals(27, menu.getSize());
		assertEquals(Material.DIAMOND_BLOCK, menu.getItem(4).getType());
		assertEquals(ChatColor.AQUA + "Diamond Block Hat", menu.getItem(4).getItemMeta().getDisplayName());
		assertEquals(Material.SAND, menu.getItem(13).getType());
		assertEquals(Material.BARRIER, menu.getItem(25).getType());
		assertEquals(Material.REDSTONE, menu.getItem(26).getType());
		server.dispatchCommand(steve, "/hat");
		// Each /hat builds a new inventory rather than reopening the old one.
		assertNotSame(menu, steve.getOpenInventory());
	}
	
	@Test
	public void consoleIsRefusedAndShownTheUsage()
	{
		out.reset();
		server.dispatchCommand(new CommandSender(), "/hat");
		// %n matches println's line separator; the second line is the usage that Command.execute
		// prints when the executor returns false.
		assertEquals(String.format("Only players can do that!%n/hat%n"), out.toString());
	}
	
	@Test
	public void pickingAHatNeedsItsNodeOrOp()
	{
		steve.addPermission("hats.dblock");
		InventoryClickEvent event = pick(4);
		ItemStack helmet = steve.getInventory().getHelmet();
		assertEquals(Material.DIAMOND_BLOCK, helmet.getType());
		assertEquals(1, helmet.getAmount());
		assertTrue(out.toString().contains("[Steve] " + ChatColor.BLUE + "You have a Diamond Block hat"));
		assertTrue(event.isCancelled());
		// Picking closes the menu, so the open inventory falls back to Steve's own.
		assertSame(steve.getInventory(), steve.getOpenInventory());
		
		event = pick(3);
		// Without a grant for slot 3 the helmet stays the very same stack.
		assertSame(helmet, steve.getInventory().getHelmet());
		assertTrue(out.toString().contains("[Steve] " + ChatColor.RED + "You don't have permission for that hat."));
		assertTrue(event.isCancelled());
		assertSame(steve.getInventory(), steve.getOpenInventory());
		
		// Ops pass any node not set explicitly, because hasPermission defaults to op.
		steve.setOp(true);
		pick(3);
		assertEquals(Material.GOLD_BLOCK, steve.getInventory().getHelmet().getType());
		assertFalse(out.toString().contains("permission"));
	}
	
	@Test
	public void barrierClearsTheHatOnlyWithItsNode()
	{
		pick(25);
		assertNull(steve.getInventory().getHelmet());
		assertTrue(out.toString().contains("You don't have permission to clear your hat."));
		
		steve.addPermission("hats.clear");
		pick(25);
		// Clearing leaves an AIR stack in the helmet slot rather than null.
		assertEquals(Material.AIR, steve.getInventory().getHelmet().getType());
		assertTrue(out.toString().contains("[Steve] " + ChatColor.BLUE + "You no longer have a hat"));
	}
	
	@Test
	public void redstoneOnlyClosesTheMenu()
	{
		steve.setOp(true);
		assertTrue(pick(26).isCancelled());
		// Only the close line is printed: no message and no helmet.
		assertEquals(String.format("Steve closed Hats%n"), out.toString());
		assertNull(steve.getInventory().getHelmet());
	}
	
	@Test
	public void clicksOutsideTheMenuOrOnNoItemAreLeftAlone()
	{
		steve.setOp(true);
		steve.getInventory().setHelmet(new ItemStack(Material.STONE));
		out.reset();
		// With no menu open, raw slot 39 falls in Steve's own 41 slots and hits the stone helmet;
		// the listener ignores it.
		assertFalse(server.click(steve, 39).isCancelled());
		// Slot 99 lies past 27 + 41 slots, so the event carries no item.
		assertFalse(pick(99).isCancelled());
		assertEquals("", out.toString());
		assertEquals("Hats", steve.getOpenInventory().getTitle());
	}
	
	@Test
	public void eachMenuItemRunsExactlyOneBranch()
	{
		for(String node : "glass rblock eblock gblock dblock iblock obsidian stone sponge sand clear".split(" "))
		{
			steve.addPermission("hats." + node);
		}
		for(int slot = 0; slot < 27; slot++)
		{
			server.dispatchCommand(steve, "/hat");
			ItemStack item = steve.getOpenInventory().getItem(slot);
			out.reset();
			server.click(steve, slot);
			// A limit of -1 keeps trailing empties, so one message gives two parts; more parts
			// would mean a click ran several branches.
			assertTrue(out.toString().split("\\[Steve\\]", -1).length <= 2);
			// Empty slots, redstone and barrier are not expected to put their own material on the
			// head.
			if(item != null && item.getType() != Material.REDSTONE && item.getType() != Material.BARRIER)
			{
				assertEquals(item.getType(), steve.getInventory().getHelmet().getType());
			}
		}
	}
}

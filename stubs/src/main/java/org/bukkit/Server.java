// Stand-in for the Bukkit server API and its server: loads the plug-in that plugin.yml names, then takes typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final World world = new World();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private JavaPlugin plugin;

	public Server() {
		// Each new Server overwrites the static one, unlike Bukkit, whose setServer refuses a
		// second server.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			server.type(line);
		}
	}

	/**
	 * Reads plugin.yml from the class path, creates its main class and enables it, with its data
	 * folder plugins/<name>/.
	 */
	public void load() throws Exception {
		PluginDescriptionFile pdf = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(pdf.getMain()).getConstructor().newInstance();
		plugin.init(pdf, new File("plugins", pdf.getName()));
		plugin.onEnable();
	}

	/**
	 * Takes one typed line: a player joining, a command, a move, ticks, or a look at the world.
	 */
	public void type(String line) {
		String[] w = line.trim().split("\\s+");
		CommandSender sender = w[0].equals("console") ? console : getPlayer(w[0]);
		Player named = w.length > 1 ? getPlayer(w[1]) : null;
		try {
			if (w[0].equals("join") && w.length > 1) {
				// A join under a name that is already online replaces that player with a fresh one
				// at 0.5 64 0.5.
				players.put(w[1].toLowerCase(), new Player(w[1], w.length > 2 && w[2].equals("op"), new Location(world, 0.5, 64, 0.5)));
				System.out.println(w[1] + " joined the game");
			} else if (w.length > 1 && w[1].startsWith("/") && sender != null) {
				String label = w[1].substring(1);
				PluginCommand command = plugin.getCommand(label);
				if (command == null) {
					sender.sendMessage("Unknown command: /" + label);
				} else {
					command.execute(sender, label, Arrays.copyOfRange(w, 2, w.length));
				}
			} else if (w[0].equals("move") && w.length >= 5 && named != null) {
				float yaw = w.length > 6 ? Float.parseFloat(w[5]) : 0, pitch = w.length > 6 ? Float.parseFloat(w[6]) : 0;
				named.move(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), yaw, pitch));
			} else if (w[0].equals("tick")) {
				for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
					scheduler.tick();
				}
			} else if (w[0].equals("block") && w.length == 4) {
				System.out.println(world.getBlockAt(new Location(world, Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]))).getType());
			} else if (w[0].equals("entities")) {
				for (Entity e : world.getEntities()) {
					System.out.println(e);
				}
			} else if (w[0].equals("inventory") && named != null) {
				System.out.println(named.getInventory());
			} else {
				System.out.println("Type: join <name> [op] | <name>|console /<command> [args] | move <name> <x> <y> <z> [yaw pitch] | tick [n] | block <x> <y> <z> | entities | inventory <name>");
			}
		} catch (RuntimeException e) {
			System.out.println("Error: " + e);
		}
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * The online player of that name, in any case, or null.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Player getPlayer(UUID uuid) {
		for (Player p : players.values()) {
			if (p.getUniqueId().equals(uuid)) {
				return p;
			}
		}
		return null;
	}

	/**
	 * Takes a player off the server, as a kick does.
	 */
	public void quit(Player p) {
		players.remove(p.getName().toLowerCase());
	}
}

/*
 * Plugin entry point. On enable it stores itself as the shared instance, prepares the message file
 * and starts the ghost task. It then logs the version and first author and registers the listener
 * and the troll command executor.
 */
package com.galberen.ultimatetrolls;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public static Main plugin;
	public static String prefix = "§f[§3UltimateTrolls§f] ";

	
	@Override
	public void onEnable() {
		// This must run before Config.loadFiles, because Config's static fields read this
		// instance.
		plugin = this;
		Config.loadFiles();
		Listeners.startMovingGhosts();
		ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
		PluginDescriptionFile pdf = getDescription();
		console.sendMessage(prefix + "The plugin has been enabled!");
		console.sendMessage(prefix + "Version: §a" + pdf.getVersion());
		console.sendMessage(prefix + "Author: §a" + pdf.getAuthors().get(0));
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new Listeners(), this);
		getCommand("troll").setExecutor(new CommandTroll());
	}
}

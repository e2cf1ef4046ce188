// Bukkit stand-in, and its server.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	File folder = new File("plugins", getClass().getSimpleName()), file = new File(folder, "config.yml");

	FileConfiguration config;

	Listener listener;

	public JavaPlugin getServer() {
		return this;
	}

	public JavaPlugin getPluginManager() {
		return this;
	}

	/**
	 * Returns the global logger, not a plugin-named one as Bukkit does.
	 */
	public Logger getLogger() {
		return Logger.getGlobal();
	}

	/**
	 * Keeps only the latest listener, unlike Bukkit, which keeps every registration.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	public File getDataFolder() {
		return folder;
	}

	/**
	 * Always overwrites config.yml from the bundled resource, while Bukkit writes it only when the
	 * file is missing.
	 */
	public void saveDefaultConfig() {
		config = new Yaml().loadAs(getClass().getResourceAsStream("/config.yml"), FileConfiguration.class);
		saveConfig();
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		folder.mkdirs();
		try (Writer w = new FileWriter(file)) {
			new Yaml().dump(config, w);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = new plugin.Mine4xp();
		if (plugin.file.exists())
			plugin.config = new Yaml().loadAs(new FileReader(plugin.file), FileConfiguration.class);
		plugin.onEnable();
		Set<String> ops = new HashSet<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().split(" ");
			CommandSender sender = w[0].equals("console") ? System.out::println : new Player(w[0], ops.contains(w[0]));
			if (w[1].equals("op"))
				ops.add(w[0]);
			else if (w[1].equals("break")) {
				for (var m : plugin.listener.getClass().getMethods())
					if (m.isAnnotationPresent(EventHandler.class))
						m.invoke(plugin.listener, new BlockBreakEvent(new BlockBreakEvent.Block(new Integer(w[2])), (Player) sender));
			} else if (!plugin.onCommand(sender, new Command(w[1]), w[1], Arrays.copyOfRange(w, 2, w.length)))
				sender.sendMessage("/" + w[1]);
		}
		plugin.onDisable();
	}
}

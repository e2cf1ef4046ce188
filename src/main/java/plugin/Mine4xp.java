/*
 * Awards vanilla experience for breaking blocks, using per-block-id point values stored under
 * "rules.<id>" in the config. onEnable creates or loads the config, logs existing rules and
 * registers this object as a listener. The m4xprule command changes rules in memory, and onDisable
 * writes them to disk. Point totals are kept per player name in memory only.
 */
package plugin;

import java.io.File;
import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Mine4xp extends JavaPlugin implements Listener {

	Logger log = null;

	HashMap<String, Integer> points = new HashMap<String, Integer>();

	FileConfiguration con = null;

	@Override
	public void onEnable() {
		log = this.getServer().getLogger();
		File f = new File(this.getDataFolder(), "config.yml");
		if (!f.exists())
			saveDefaultConfig();
		con = this.getConfig();
		// Only ids 0 to 126 are logged; rules for higher ids still apply when blocks break.
		for (int i = 0; i <= 126; i++)
			if (con.contains("rules." + i))
				log.info("Mine4xp rule: " + i + " -> " + con.getInt("rules." + i));
		this.getServer().getPluginManager().registerEvents(this, this);
	}

	@Override
	public void onDisable() {
		saveConfig();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("m4xprule")) {
			if (args.length == 2) {
				// Non-numeric arguments make the Integer constructor throw NumberFormatException.
				int mat = new Integer(args[0]), exp = new Integer(args[1]);
				con.set("rules." + mat, exp);
				if (sender instanceof Player) {
					Player p = (Player) sender;
					p.sendMessage("Mine4xp rule: " + mat + " -> " + exp);
				} else
					log.info("Mine4xp rule: " + mat + " -> " + exp);
				return true;
			}
		}
		// Returning false for a wrong argument count makes Bukkit show the command's usage.
		return false;
	}

	@EventHandler
	public void BlockBreakListener(BlockBreakEvent event) {
		Player p = event.getPlayer();
		int c;
		String m = new Integer(event.getBlock().getTypeId()).toString();
		if (p.hasPermission("m4xp.gainxp"))
			if (con.contains("rules." + m)) {
				if (points.containsKey(p.getName()))
					c = points.get(p.getName());
				else {
					c = 0;
					points.put(p.getName(), 0);
				}
				// points accumulate per player; every 100 points grant 1 exp, the remainder is kept
				c += con.getInt("rules." + m);
				int xp;
				// Example: 70 stored points plus a rule of 250 gives 320, so 3 exp is granted and
				// 20 points are kept.
				if ((xp = c / 100) >= 1) {
					p.giveExp(xp);
					c -= xp * 100;
				}
				points.put(p.getName(), c);
			}
	}

}

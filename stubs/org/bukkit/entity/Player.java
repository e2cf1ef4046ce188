// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record Player(String getName, boolean op) implements CommandSender {
	/**
	 * Ignores the permission name and returns op status alone.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void giveExp(int exp) {
		sendMessage("+" + exp + " exp");
	}

	public void sendMessage(String message) {
		System.out.println(getName + ": " + message);
	}
}

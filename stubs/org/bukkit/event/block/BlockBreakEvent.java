// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's event, this one cannot be cancelled and has no handler list.
 */
public record BlockBreakEvent(Block getBlock, Player getPlayer) {
	public record Block(int getTypeId) {
	}
}

// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.TreeMap;

public class FileConfiguration extends TreeMap<String, Object> {
	public boolean contains(String path) {
		return containsKey(path);
	}

	/**
	 * A missing or non-integer path throws here, unlike Bukkit, which returns 0.
	 */
	public int getInt(String path) {
		return (int) get(path);
	}

	public void set(String path, Object value) {
		put(path, value);
	}
}

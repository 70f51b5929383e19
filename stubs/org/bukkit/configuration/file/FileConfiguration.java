// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.HashMap;

public class FileConfiguration extends HashMap<String, Object> {
    /**
     * Missing keys throw, unlike Bukkit's 0.
     */
    public int getInt(String path) { return (Integer) get(path); }
}

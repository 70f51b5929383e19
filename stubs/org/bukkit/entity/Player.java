// Stand-in for Bukkit's Player: permissions follow plugin.yml's defaults.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
    public boolean op;

    public Player(String name) { super(name); }

    public boolean hasPermission(String name) {
        // Reads only plugin.yml defaults; an undeclared name throws here.
        Object value = Bukkit.getServer().permissions.get(name).get("default");
        return value.equals(true) || op && value.equals("op");
    }

    public void openInventory(Inventory inventory) { System.out.println(getName() + " opens: " + inventory); }
}

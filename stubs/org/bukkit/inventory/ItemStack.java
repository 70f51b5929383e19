// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private final String type;
    private SkullMeta meta;

    public ItemStack(Material type, int amount, short damage) { this.type = type + ":" + damage; }

    /**
     * Returns blank SkullMeta, ignoring any meta already set.
     */
    public SkullMeta getItemMeta() { return new SkullMeta(); }

    public void setItemMeta(SkullMeta meta) { this.meta = meta; }

    @Override
    public String toString() { return type + " " + meta; }
}

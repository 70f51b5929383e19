// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.TreeMap;

public class Inventory extends TreeMap<Integer, ItemStack> {
    private final String title;

    /**
     * Size is only kept for printing.
     */
    public Inventory(int size, String title) { this.title = title + ", " + size + " slots: "; }

    public void setItem(int index, ItemStack item) { put(index, item); }

    @Override
    public String toString() { return title + super.toString(); }
}

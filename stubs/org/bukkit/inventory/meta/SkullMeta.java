// Stand-in for Bukkit's SkullMeta.
package org.bukkit.inventory.meta;

/**
 * Class here, interface in Bukkit.
 */
public class SkullMeta {
    private String owner;
    private String name;

    public void setOwner(String owner) { this.owner = owner; }

    public void setDisplayName(String name) { this.name = name; }

    @Override
    public String toString() { return name + " owner=" + owner; }
}

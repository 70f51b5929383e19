// Stand-in for Bukkit's SkullType: the ordinal is the data value.
package org.bukkit;

public enum SkullType { SKELETON, WITHER, ZOMBIE, PLAYER }

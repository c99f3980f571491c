// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
GREEN, RED, YELLOW;
public String toString() { return "§" + "ace".charAt(ordinal()); }
}

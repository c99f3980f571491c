// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class FileConfiguration {
YamlConfiguration yaml;
public FileConfiguration(YamlConfiguration yaml) { this.yaml = yaml; }
public String getString(String path) { return yaml.getString(path); }
public int getInt(String path) { return yaml.getInt(path); }
public boolean getBoolean(String path) { return yaml.getBoolean(path); }
public void set(String path, Object value) { yaml.set(path, value); }
public FileConfiguration options() { return this; }
/**
 * Returns nothing here; Bukkit's returns the options object for chaining.
 */
public void copyDefaults(boolean value) { yaml.getOptions().setCopyDefaults(value); }
}

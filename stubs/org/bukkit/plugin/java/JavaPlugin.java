// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
File file = new File("plugins/" + getClass().getSimpleName(), "config.yml");
YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
{ yaml.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"), java.nio.charset.StandardCharsets.UTF_8))); }
public FileConfiguration getConfig() { return new FileConfiguration(yaml); }
public Bukkit getServer() { return Bukkit.getServer(); }
/**
 * Bukkit copies the bundled config.yml verbatim; this stub saves the loaded YAML instead.
 */
public void saveDefaultConfig() { if (!file.exists()) saveConfig(); }
public void saveConfig() {
file.getParentFile().mkdirs();
try { yaml.save(file); } catch (IOException e) { throw new UncheckedIOException(e); }
}
}

// Stand-in for the Bukkit server, its plugin manager and console.
package org.bukkit;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.*;

public class Bukkit implements CommandSender {
static Bukkit server = new Bukkit();
List<Listener> listeners = new ArrayList<>();
public static Bukkit getServer() { return server; }
public Bukkit getPluginManager() { return this; }
public Bukkit getConsoleSender() { return this; }
public void sendMessage(String message) { System.out.println(message); }
public boolean hasPermission(String name) { return true; }
/**
 * The plugin argument is ignored here, while Bukkit binds each listener to its plugin.
 */
public void registerEvents(Listener l, Object plugin) { listeners.add(l); }
public void callEvent(Object event) throws Exception {
for (Listener l : listeners) for (java.lang.reflect.Method m : l.getClass().getMethods())
if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
}
}

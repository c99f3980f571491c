// Stand-in for Bukkit's login event.
package org.bukkit.event.player;

public class AsyncPlayerPreLoginEvent {
public enum Result { ALLOWED, KICK_BANNED }
String name;
/**
 * Starts null here; Bukkit's event starts with an empty message.
 */
public String kickMessage;
public Result result = Result.ALLOWED;
public AsyncPlayerPreLoginEvent(String name) { this.name = name; }
public String getName() { return name; }
public void setLoginResult(Result result) { this.result = result; }
public void setKickMessage(String message) { kickMessage = message; }
}

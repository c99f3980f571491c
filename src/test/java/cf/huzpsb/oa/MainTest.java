/*
 * Exercises the plugin end to end: a local HTTP server echoes each request path as the body, the
 * config points the plugin's api at it, and logins go through the stub event bus. Disabling via
 * hsoa must fail from a sender without permission and work from the console.
 */
package cf.huzpsb.oa;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.nio.file.*;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.junit.Test;

public class MainTest {
/**
 * Result and kick message are joined, so an allowed login reads ALLOWEDnull.
 */
String login(String name) throws Exception {
AsyncPlayerPreLoginEvent event = new AsyncPlayerPreLoginEvent(name);
org.bukkit.Bukkit.getServer().callEvent(event);
return event.result + event.kickMessage;
}

@Test public void loginAndHsoa() throws Exception {
// Port 0 takes a free port, which is written into the config below.
HttpServer web = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
web.createContext("/", x -> { x.sendResponseHeaders(200, 0); x.getResponseBody().write(x.getRequestURI().getPath().getBytes("UTF-8")); x.close(); });
web.start();
Path file = Files.createDirectories(Paths.get("plugins/Main")).resolve("config.yml");
Files.write(file, ("Settings: {Server: {api: 'http://127.0.0.1:" + web.getAddress().getPort() + "/'}}").getBytes());
Main main = new Main();
main.onEnable();
assertTrue(new String(Files.readAllBytes(file)).contains("Len: 64"));
String kicked = "KICK_BANNED" + main.Text;
assertEquals("ALLOWEDnull", login("通过"));
assertEquals(kicked, login("b"));
String[] disable = {"disable"};
main.onCommand(new org.bukkit.command.CommandSender() { public void sendMessage(String m) {} public boolean hasPermission(String p) { return false; } }, null, "hsoa", disable);
assertEquals(kicked, login("b"));
main.onCommand(org.bukkit.Bukkit.getServer(), null, "hsoa", disable);
assertEquals("ALLOWEDnull", login("b"));
assertTrue(new String(Files.readAllBytes(file)).contains("Enable: false"));
Files.delete(file);
}
}

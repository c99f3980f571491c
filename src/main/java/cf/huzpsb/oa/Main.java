/*
 * Gates logins on an external HTTP check: before a player joins, Login fetches the configured API
 * address with the URL-encoded name appended, and refuses entry unless the reply contains the
 * configured pass string. The /hsoa command sets the Settings.Enable flag that Login reads, and
 * saves it.
 */
package cf.huzpsb.oa;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main  
extends JavaPlugin
implements Listener {

FileConfiguration config = getConfig();
/**
 * These values are read once, when the plugin object is built, so edits to them apply only after a
 * fresh load.
 */
String api = config.getString("Settings.Server.api");
String pass = config.getString("Settings.Server.pass");
String Text=config.getString("Settings.Text");
int timeout=config.getInt("Settings.Server.timeout");
int Len=config.getInt("Settings.Len");
public void onEnable() {
Bukkit.getServer().getPluginManager().registerEvents(this, this);
getConfig().options().copyDefaults(true);
saveConfig();
saveDefaultConfig();
getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Pluginmaker's 外置登录 已启用.");
}

public void onDisable() {
getServer().getConsoleSender().sendMessage(ChatColor.RED + "Pluginmaker's 外置登录 已关闭.");
}

/**
 * Returns the whole response body decoded as UTF-8; connect, timeout or HTTP errors surface as
 * exceptions to the caller.
 */
public String ReadWeb(String url) throws Exception {
HttpURLConnection Web = (HttpURLConnection) new URL(url).openConnection();
// In milliseconds, for connecting and reading; 0 waits without limit.
Web.setConnectTimeout(timeout);
Web.setReadTimeout(timeout);
Web.setRequestMethod("GET");
try (InputStreamReader reader = new InputStreamReader(Web.getInputStream(), "UTF-8")) {
StringBuilder builder = new StringBuilder(Len);
while (true) {
int charRead = reader.read();
if (charRead == -1) {
break;
}
// Len only sizes the initial buffer.
builder.append((char)charRead);
}
return builder.toString();
}
}

@EventHandler
public void Login(AsyncPlayerPreLoginEvent event) throws Exception {
if(!config.getBoolean("Settings.Enable")){return;}
String reply;
try {
    // The encoded name is concatenated straight onto api, e.g. "A B" becomes "A+B", so api must
    // end exactly where the name belongs.
    reply = ReadWeb(api + URLEncoder.encode(event.getName(), "UTF-8"));
} catch (Exception e) {
    reply = null;
}
// A failed request counts as a rejection, and pass may match anywhere in the body as a substring.
if(reply == null || !reply.contains(pass)){
    event.setLoginResult(AsyncPlayerPreLoginEvent.Result.KICK_BANNED);
    event.setKickMessage(Text);
}else{
    getServer().getConsoleSender().sendMessage((ChatColor.GREEN + event.getName() + "已登录."));
}
}

public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
// Login reads Settings.Enable on each attempt, so a change made here applies to the next login
// without a restart.
if (label.equalsIgnoreCase("hsoa")){if(args.length==0){sender.sendMessage("/hsoa help");}else{if (args[0].equalsIgnoreCase("help")){sender.sendMessage("/hsoa <enable|disable> 暂停/恢复 外置登录");}else{if (args[0].equalsIgnoreCase("enable")){if(sender.hasPermission("hsoa.enable")){config.set("Settings.Enable", true);saveConfig();sender.sendMessage(ChatColor.YELLOW + "Pluginmaker's 外置登录 已暂停.");}else{sender.sendMessage("你没有权限来这么做!");}}else{if (args[0].equalsIgnoreCase("disable")){if(sender.hasPermission("hsoa.disable")){config.set("Settings.Enable", false);saveConfig();sender.sendMessage(ChatColor.YELLOW + "Pluginmaker's 外置登录 已恢复.");}else{sender.sendMessage("你没有权限来这么做!");}}}}}

}
// Returning true means Bukkit never prints the command's usage text.
return true;
}
}

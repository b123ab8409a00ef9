// Bukkit stand-in: the server, and the example as main.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import su.bratetra.nminimap.api.events.AsyncMapRenderEvent;
import su.bratetra.nminimap.player.NMapPlayer;

public final class Bukkit {
    private static final PluginManager PLUGIN_MANAGER = new PluginManager();
    /**
     * Filled only by join, so getPlayerExact gives null for players made with new Player.
     */
    private static final Map<String, Player> PLAYERS = new HashMap<>();
    /**
     * The console passes every permission check and prints its messages as [console].
     */
    private static final Player CONSOLE = new Player("console", null) {
        @Override public boolean hasPermission(String permission) { return true; }
    };

    public static PluginManager getPluginManager() { return PLUGIN_MANAGER; }
    public static Player getPlayerExact(String name) { return PLAYERS.get(name); }
    public static CommandSender getConsoleSender() { return CONSOLE; }

    /**
     * Stores the player, then fires PlayerJoinEvent on the caller's thread, so the join probe
     * starts inside this call.
     */
    public static Player join(String name, Map<String, String> lang) {
        Player player = new Player(name, lang);
        PLAYERS.put(name, player);
        PLUGIN_MANAGER.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public static void main(String[] args) throws Exception {
        String yml = new String(Bukkit.class.getResourceAsStream("/plugin.yml").readAllBytes());
        // Loads the class named after "main: " in plugin.yml, up to the line end, and builds it
        // with its no-argument constructor.
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.split("main: ")[1].split("\n")[0]).getConstructor().newInstance();
        plugin.onEnable();
        // Alex knows the Iris key and Steve answers with the raw key, so only Alex should end up
        // blocked.
        Player[] players = {join("Alex", Map.of("iris.keybind.reload", "Reload Shaders")), join("Steve", Map.of())};
        // Probes answer on other threads. The pause lets them finish before the render and command
        // events are checked.
        Thread.sleep(1000);
        for (Player player : players) {
            NMapPlayer map = new NMapPlayer(player);
            PLUGIN_MANAGER.callEvent(new AsyncMapRenderEvent(map));
            PlayerCommandPreprocessEvent command = new PlayerCommandPreprocessEvent(player, "/minimap");
            PLUGIN_MANAGER.callEvent(command);
            System.out.println(player.getName() + ": minimap on " + map.isEnabled() + ", /minimap cancelled " + command.isCancelled());
        }
        // The console probes Alex through the command and gets a reply of the form "[console]
        // Alex: ...".
        plugin.onCommand(getConsoleSender(), new Command(), "irisblocker", new String[] {"probe", "Alex"});
        Thread.sleep(1000);
        plugin.onDisable();
    }
}

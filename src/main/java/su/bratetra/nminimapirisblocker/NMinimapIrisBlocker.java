/*
 * Detects a client mod by asking the client to echo translation keys. For each key in
 * Config.restrictedTranslations, ask stores a pending future for the player, calls openAnvil with
 * that key, and waits for the text the packet handler reports back. A reply that differs from the
 * key goes into the resolved map. Keys are asked one after another, each after the previous answer
 * or timeout. probe turns the outcome into a CheckResult, adds HAVE_RESTRICTED players to
 * blockedPlayers and fires AsyncPlayerCheckDoneEvent. onEnable must run first, since it creates
 * the packet handler.
 */
package su.bratetra.nminimapirisblocker;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

import su.bratetra.nminimapirisblocker.api.ProbeCause;
import su.bratetra.nminimapirisblocker.api.events.AsyncPlayerCheckDoneEvent;
import su.bratetra.nminimapirisblocker.checker.CheckResult;
import su.bratetra.nminimapirisblocker.checker.impl.PacketeventsPacketHandler;
import su.bratetra.nminimapirisblocker.checker.interfaces.PacketHandler;
import su.bratetra.nminimapirisblocker.checker.records.CheckData;
import su.bratetra.nminimapirisblocker.listeners.CommandListener;
import su.bratetra.nminimapirisblocker.listeners.NMinimapRenderListener;
import su.bratetra.nminimapirisblocker.util.config.Config;
import su.bratetra.nminimapirisblocker.util.config.Message;
import su.bratetra.nminimapirisblocker.util.config.Permission;

/**
 * The plug-in: keeps players whose client has the Iris mod from NMinimap.
 */
public class NMinimapIrisBlocker extends JavaPlugin implements Listener {

    private static NMinimapIrisBlocker instance;

    /**
     * Concurrent because probes finish on packet threads. This class only adds to it.
     */
    private final Set<Player> blockedPlayers = ConcurrentHashMap.newKeySet();
    /**
     * Holds at most one pending answer per player. A newer ask for the same player replaces the
     * entry.
     */
    private final Map<Player, CompletableFuture<String>> answers = new ConcurrentHashMap<>();
    private PacketHandler packetHandler;

    public static NMinimapIrisBlocker getInstance() { return instance; }

    public Set<Player> getBlockedPlayers() { return blockedPlayers; }

    @Override
    public void onEnable() {
        instance = this;
        packetHandler = PacketeventsPacketHandler.create();
        packetHandler.register(data -> {
            CompletableFuture<String> answer = answers.get(data.player());
            // Packets from players with no pending answer are dropped, and only the first reported
            // text is used.
            if (answer != null) answer.complete(data.translations().get(0));
        });
        var plugins = Bukkit.getPluginManager();
        plugins.registerEvents(this, this);
        plugins.registerEvents(new CommandListener(), this);
        // Without NMinimap the listener's imports cannot load
        if (plugins.isPluginEnabled("NMinimap")) plugins.registerEvents(new NMinimapRenderListener(), this);
    }

    @Override
    public void onDisable() { packetHandler.unregister(); }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) { probe(e.getPlayer(), ProbeCause.JOIN); }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!Permission.admin.has(sender)) {
            Message.no_permission.send(sender);
            return true;
        }
        // Anything other than exactly "probe <name>", with the name of an online player, gives
        // false, which Bukkit answers with the command's usage.
        Player target = args.length == 2 && args[0].equalsIgnoreCase("probe") ? Bukkit.getPlayerExact(args[1]) : null;
        if (target == null) return false;

        probe(target, ProbeCause.COMMAND).thenAccept(data ->
                sender.sendMessage(target.getName() + ": " + data.result() + " " + data.resolved()));
        return true;
    }

    public CompletableFuture<CheckData> probe(Player player, ProbeCause cause) {
        // Concurrent because it is filled from whichever thread completes each answer.
        Map<String, String> resolved = new ConcurrentHashMap<>();
        return ask(player, Config.restrictedTranslations.iterator(), resolved).thenApply(result -> {
            // TIMEOUT leaves the set unchanged, even if some keys had already resolved.
            if (result == CheckResult.HAVE_RESTRICTED) blockedPlayers.add(player);
            CheckData data = new CheckData(result, resolved);
            Bukkit.getPluginManager().callEvent(new AsyncPlayerCheckDoneEvent(player, data, cause));
            return data;
        });
    }

    private CompletableFuture<CheckResult> ask(Player player, Iterator<String> keys, Map<String, String> resolved) {
        // An empty key list, or every key echoed back unchanged, gives SUCCESS.
        if (!keys.hasNext())
            return CompletableFuture.completedFuture(resolved.isEmpty() ? CheckResult.SUCCESS : CheckResult.HAVE_RESTRICTED);
        String key = keys.next();
        CompletableFuture<String> answer = new CompletableFuture<>();
        // Stored before openAnvil so that an answer arriving at once finds its future.
        answers.put(player, answer);
        packetHandler.openAnvil(player, key);
        // 40 * 50 ms is 2000 ms, that is, 40 ticks of 50 ms. A silent client has the future
        // completed with null.
        return answer.completeOnTimeout(null, 40 * 50, TimeUnit.MILLISECONDS).thenCompose(text -> {
            // The two-argument remove drops only this future, so an entry a newer probe has put
            // stays in place.
            answers.remove(player, answer);
            packetHandler.closeAnvil(player);
            // A timeout ends the chain, so later keys are never asked.
            if (text == null) return CompletableFuture.completedFuture(CheckResult.TIMEOUT);
            // For example, key iris.keybind.reload answered with "Reload Shaders" is recorded,
            // while an answer equal to the key is not.
            if (!text.equals(key)) resolved.put(key, text);
            return ask(player, keys, resolved);
        });
    }
}

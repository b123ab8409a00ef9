/*
 * Cancels configured commands for players in the plugin's blocked set and sends them a message
 * instead. Before the lookup it reduces the raw input to a bare command label. For example,
 * "/Essentials:Home spawn" becomes "Essentials:Home spawn", then "Essentials:Home", then "Home".
 * It is compared as "home".
 */
package su.bratetra.nminimapirisblocker.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import su.bratetra.nminimapirisblocker.NMinimapIrisBlocker;
import su.bratetra.nminimapirisblocker.util.config.Config;
import su.bratetra.nminimapirisblocker.util.config.Message;

public class CommandListener implements Listener {

    /**
     * LOWEST runs before other priorities, so the command is cancelled before later listeners see
     * it.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onCommand(PlayerCommandPreprocessEvent e) {
        Player p = e.getPlayer();

        if (!NMinimapIrisBlocker.getInstance().getBlockedPlayers().contains(p)) return;

        String msg = e.getMessage();
        msg = msg.startsWith("/") ? msg.substring(1) : msg;
        msg = msg.contains(" ") ? msg.split(" ")[0] : msg;
        // Cuts at the first colon only, dropping a namespace prefix.
        msg = msg.contains(":") ? msg.substring(msg.indexOf(":") + 1) : msg;

        // Only the typed label is lower-cased, so entries in blockedCommands match only if they
        // are lower case too.
        if (!Config.blockedCommands.contains(msg.toLowerCase())) return;

        Message.delete_mods_to_access_the_command.send(p);
        e.setCancelled(true);
    }
}

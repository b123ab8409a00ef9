/*
 * Turns the minimap off for blocked players each time a render event fires. Because it is
 * re-applied on every render, a player who re-enables the map is switched off again while still in
 * the blocked set.
 */
package su.bratetra.nminimapirisblocker.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import su.bratetra.nminimap.api.events.AsyncMapRenderEvent;
import su.bratetra.nminimap.player.NMapPlayer;
import su.bratetra.nminimapirisblocker.NMinimapIrisBlocker;

public class NMinimapRenderListener implements Listener {

    @EventHandler
    public void asyncRender(AsyncMapRenderEvent e) {
        NMapPlayer player = e.getPlayer();
        Player p = player.getPlayer();

        if (!NMinimapIrisBlocker.getInstance().getBlockedPlayers().contains(p)) return;

        player.setEnabled(false);
    }
}

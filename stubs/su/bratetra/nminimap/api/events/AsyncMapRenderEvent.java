// NMinimap stand-in.
package su.bratetra.nminimap.api.events;

import org.bukkit.event.Event;

import su.bratetra.nminimap.player.NMapPlayer;

public class AsyncMapRenderEvent extends Event {
    private final NMapPlayer player;

    public AsyncMapRenderEvent(NMapPlayer player) { super(true); this.player = player; }

    public NMapPlayer getPlayer() { return player; }
}

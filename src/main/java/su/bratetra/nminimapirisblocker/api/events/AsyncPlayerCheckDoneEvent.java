/*
 * Carries the probed player, the check data and what started the probe to listeners. The static
 * HANDLERS list with getHandlerList is the pair Bukkit looks up for each event class.
 */
package su.bratetra.nminimapirisblocker.api.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import su.bratetra.nminimapirisblocker.api.ProbeCause;
import su.bratetra.nminimapirisblocker.checker.records.CheckData;

/**
 * Fired off the main thread after every probe.
 */
public class AsyncPlayerCheckDoneEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();
    private final Player player;
    private final CheckData result;
    private final ProbeCause cause;

    public AsyncPlayerCheckDoneEvent(Player player, CheckData result, ProbeCause cause) {
        // true marks the event async, and Bukkit refuses to call an async event from the main
        // thread.
        super(true);
        this.player = player;
        this.result = result;
        this.cause = cause;
    }

    public Player getPlayer() { return player; }

    public CheckData getResult() { return result; }

    public ProbeCause getCause() { return cause; }

    @Override
    public HandlerList getHandlers() { return HANDLERS; }

    public static HandlerList getHandlerList() { return HANDLERS; }
}

// Bukkit stand-in.
package org.bukkit.event;

public class Event {
    public Event() { }
    /**
     * isAsync is dropped, so the event is accepted from any thread.
     */
    public Event(boolean isAsync) { }
    public HandlerList getHandlers() { return new HandlerList(); }
}

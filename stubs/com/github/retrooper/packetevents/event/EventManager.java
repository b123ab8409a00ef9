// PacketEvents stand-in.
package com.github.retrooper.packetevents.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManager {
    private final List<PacketListenerAbstract> listeners = new CopyOnWriteArrayList<>();

    public void registerListener(PacketListenerAbstract listener) { listeners.add(listener); }
    public void unregisterListener(PacketListenerAbstract listener) { listeners.remove(listener); }
    /**
     * Calls listeners in registration order on the caller's thread, with no priorities or
     * cancellation, unlike PacketEvents.
     */
    public void callEvent(PacketReceiveEvent event) { listeners.forEach(listener -> listener.onPacketReceive(event)); }
}

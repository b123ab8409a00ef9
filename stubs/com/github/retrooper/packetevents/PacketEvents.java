// PacketEvents stand-in.
package com.github.retrooper.packetevents;

import com.github.retrooper.packetevents.event.EventManager;
import com.github.retrooper.packetevents.manager.player.PlayerManager;

public record PacketEvents(PlayerManager getPlayerManager, EventManager getEventManager) {
    /**
     * A single instance, ready from class load. PacketEvents' getAPI returns only what setAPI was
     * given.
     */
    private static final PacketEvents API = new PacketEvents(new PlayerManager(), new EventManager());

    public static PacketEvents getAPI() { return API; }
}

// PacketEvents stand-in.
package com.github.retrooper.packetevents.event;

/**
 * Holds the item name directly, where PacketEvents reads packets from a buffer.
 */
public record PacketReceiveEvent(Object getPacketType, Object player, String itemName) {
    public <T> T getPlayer() { return (T) player; }
}

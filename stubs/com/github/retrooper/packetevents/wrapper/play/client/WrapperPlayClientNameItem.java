// PacketEvents stand-in.
package com.github.retrooper.packetevents.wrapper.play.client;

import com.github.retrooper.packetevents.event.PacketReceiveEvent;

public record WrapperPlayClientNameItem(PacketReceiveEvent event) {
    /**
     * Reads the name the stub event carries, instead of decoding it from packet bytes.
     */
    public String getItemName() { return event.itemName(); }
}

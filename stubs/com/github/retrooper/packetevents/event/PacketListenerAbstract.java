// PacketEvents stand-in.
package com.github.retrooper.packetevents.event;

public abstract class PacketListenerAbstract {
    /**
     * Abstract here, while PacketEvents gives it an empty default body.
     */
    public abstract void onPacketReceive(PacketReceiveEvent event);
}

// PacketEvents stand-in.
package com.github.retrooper.packetevents.protocol.packettype;

public interface PacketType {
    interface Play {
        /**
         * Only NAME_ITEM exists, while PacketEvents lists every client and server packet.
         */
        enum Client { NAME_ITEM }
    }
}

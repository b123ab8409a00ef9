// PacketEvents stand-in.
package com.github.retrooper.packetevents.protocol.component;

import net.kyori.adventure.text.Component;

public interface ComponentTypes {
    /**
     * The only component here, while PacketEvents defines many more.
     */
    ComponentType<Component> CUSTOM_NAME = new ComponentType<>();
}

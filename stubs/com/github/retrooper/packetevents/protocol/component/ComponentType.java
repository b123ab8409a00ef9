// PacketEvents stand-in.
package com.github.retrooper.packetevents.protocol.component;

/**
 * Holds nothing here. Instances differ only by identity.
 */
public final class ComponentType<T> { }

// PacketEvents stand-in.
package com.github.retrooper.packetevents.wrapper.play.server;

/**
 * Sending it has no effect in the stub PlayerManager.
 */
public record WrapperPlayServerCloseWindow(int windowId) { }

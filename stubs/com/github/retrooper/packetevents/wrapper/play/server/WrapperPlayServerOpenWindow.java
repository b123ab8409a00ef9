// PacketEvents stand-in.
package com.github.retrooper.packetevents.wrapper.play.server;

import net.kyori.adventure.text.Component;

/**
 * Its Component parameter makes create choose the Paper handler here.
 */
public record WrapperPlayServerOpenWindow(int containerId, int type, Component title) { }

// PacketEvents stand-in.
package com.github.retrooper.packetevents.wrapper.play.server;

import com.github.retrooper.packetevents.protocol.item.ItemStack;

/**
 * Just the four fields. The stub PlayerManager reads slot and item to answer.
 */
public record WrapperPlayServerSetSlot(int windowId, int stateId, int slot, ItemStack item) { }

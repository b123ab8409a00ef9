// PacketEvents stand-in.
package com.github.retrooper.packetevents.protocol.item.type;

/**
 * Just one item type here, unlike PacketEvents' full list.
 */
public enum ItemTypes { STONE_SWORD }

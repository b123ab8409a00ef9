// PacketEvents stand-in.
package com.github.retrooper.packetevents.manager.player;

import com.github.retrooper.packetevents.PacketEvents;
import com.github.retrooper.packetevents.event.PacketReceiveEvent;
import com.github.retrooper.packetevents.protocol.component.ComponentTypes;
import com.github.retrooper.packetevents.protocol.packettype.PacketType;
import com.github.retrooper.packetevents.wrapper.play.server.WrapperPlayServerSetSlot;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.kyori.adventure.text.TranslatableComponent;

import org.bukkit.entity.Player;

public class PlayerManager {
    /**
     * Tail of a chain of async tasks, so packets for all players are handled one at a time, in
     * send order.
     */
    private CompletableFuture<?> network = CompletableFuture.completedFuture(null);

    /**
     * Sends at once here, like sendPacket. PacketEvents' writePacket queues the packet without
     * flushing.
     */
    public void writePacket(Object player, Object packet) { sendPacket(player, packet); }

    // The player's game client, on another thread: renders the item's name into the anvil and sends it back
    public synchronized void sendPacket(Object player, Object packet) {
        // A null lang drops every packet, so the probe times out.
        Map<String, String> lang = ((Player) player).getLang();
        network = network.thenRunAsync(() -> {
            // Only a slot-0 item with a translatable custom name gets a reply: the key's text, or
            // else the key. Alex gets "Reload Shaders", and Steve gets the key itself.
            if (packet instanceof WrapperPlayServerSetSlot slot && slot.slot() == 0 && lang != null
                    && slot.item().components().get(ComponentTypes.CUSTOM_NAME) instanceof TranslatableComponent name) {
                PacketEvents.getAPI().getEventManager().callEvent(
                        new PacketReceiveEvent(PacketType.Play.Client.NAME_ITEM, player, lang.getOrDefault(name.key(), name.key())));
            }
        });
    }
}

/*
 * Hears NAME_ITEM packets through PacketEvents and passes each item name to the callback set by
 * register, as PacketData with a one-element list. create picks the Paper or Spigot subclass,
 * which supplies openAnvil. closeAnvil sends a close-window packet for WINDOW_ID, which must match
 * the anvil's window. unregister stops delivery.
 */
package su.bratetra.nminimapirisblocker.checker.impl;

import com.github.retrooper.packetevents.PacketEvents;
import com.github.retrooper.packetevents.event.PacketListenerAbstract;
import com.github.retrooper.packetevents.event.PacketReceiveEvent;
import com.github.retrooper.packetevents.protocol.packettype.PacketType;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientNameItem;
import com.github.retrooper.packetevents.wrapper.play.server.WrapperPlayServerCloseWindow;
import com.github.retrooper.packetevents.wrapper.play.server.WrapperPlayServerOpenWindow;

import java.util.Arrays;
import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;

import su.bratetra.nminimapirisblocker.checker.interfaces.Callback;
import su.bratetra.nminimapirisblocker.checker.interfaces.PacketHandler;
import su.bratetra.nminimapirisblocker.checker.records.PacketData;

/**
 * What both handlers share: closing the anvil and hearing the client's answer.
 */
public abstract class PacketeventsPacketHandler extends PacketListenerAbstract implements PacketHandler {

    private Callback<PacketData> callback;

    // Paper's when PacketEvents takes this plug-in's Component class, else Spigot's
    public static PacketHandler create() {
        // Class objects are compared, so a Component loaded by another class loader, or a
        // relocated copy, does not match.
        return Arrays.stream(WrapperPlayServerOpenWindow.class.getConstructors())
                .anyMatch(c -> Arrays.asList(c.getParameterTypes()).contains(Component.class))
                ? new PaperPacketeventsPacketHandler() : new SpigotPacketeventsPacketHandler();
    }

    @Override
    public void closeAnvil(Player player) {
        PacketEvents.getAPI().getPlayerManager().sendPacket(player, new WrapperPlayServerCloseWindow(WINDOW_ID));
    }

    @Override
    public void register(Callback<PacketData> callback) {
        // Set before registering, so the first packet delivered already finds a callback.
        this.callback = callback;
        PacketEvents.getAPI().getEventManager().registerListener(this);
    }

    @Override
    public void unregister() { PacketEvents.getAPI().getEventManager().unregisterListener(this); }

    @Override
    public void onPacketReceive(PacketReceiveEvent event) {
        // Every NAME_ITEM packet from any player is forwarded, whether or not a probe is pending.
        // The callback decides what to keep.
        if (event.getPacketType() != PacketType.Play.Client.NAME_ITEM) return;
        callback.run(new PacketData(event.getPlayer(), List.of(new WrapperPlayClientNameItem(event).getItemName())));
    }
}

/*
 * Sends the probe window through PacketEvents on servers whose Adventure classes PacketEvents
 * accepts directly. It builds a stone sword whose custom name is a translatable component of the
 * given key. It then opens window WINDOW_ID, type 8, titled with the container.repair translation,
 * and places the sword in it.
 */
package su.bratetra.nminimapirisblocker.checker.impl;

import com.github.retrooper.packetevents.PacketEvents;
import com.github.retrooper.packetevents.manager.player.PlayerManager;
import com.github.retrooper.packetevents.protocol.component.ComponentTypes;
import com.github.retrooper.packetevents.protocol.item.ItemStack;
import com.github.retrooper.packetevents.protocol.item.type.ItemTypes;
import com.github.retrooper.packetevents.wrapper.play.server.WrapperPlayServerOpenWindow;
import com.github.retrooper.packetevents.wrapper.play.server.WrapperPlayServerSetSlot;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;

final class PaperPacketeventsPacketHandler extends PacketeventsPacketHandler {

    @Override
    public void openAnvil(Player player, String translationKey) {
        var item = ItemStack.builder()
                .type(ItemTypes.STONE_SWORD)
                .component(ComponentTypes.CUSTOM_NAME, Component.translatable(translationKey))
                .build();
        PlayerManager manager = PacketEvents.getAPI().getPlayerManager();

        // writePacket queues without flushing and the sendPacket below flushes, so the client
        // receives both together, with the window opened before its contents are set.
        manager.writePacket(player, new WrapperPlayServerOpenWindow(WINDOW_ID, 8, Component.translatable("container.repair")));
        manager.sendPacket(player, new WrapperPlayServerSetSlot(WINDOW_ID, 1, 0, item));
    }
}

/*
 * Packet-level contract for the probe anvil: opening and closing it, and registering a callback
 * for incoming PacketData.
 */
package su.bratetra.nminimapirisblocker.checker.interfaces;

import org.bukkit.entity.Player;

import su.bratetra.nminimapirisblocker.checker.records.PacketData;

public interface PacketHandler {

    /**
     * Window id shared by every implementation, so opened and closed windows refer to the same id.
     */
    int WINDOW_ID = 50;
    void openAnvil(Player player,String key);
    void closeAnvil(Player player);
    void register(Callback<PacketData> callback);

    void unregister();
}

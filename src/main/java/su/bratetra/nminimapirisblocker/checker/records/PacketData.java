/*
 * Carries a player and a list of translation strings to a Callback.
 */
package su.bratetra.nminimapirisblocker.checker.records;

import java.util.List;

import org.bukkit.entity.Player;

public record PacketData(Player player, List<String> translations) {

}

// NMinimap stand-in.
package su.bratetra.nminimap.player;

import org.bukkit.entity.Player;

public class NMapPlayer {
    private final Player player;
    private volatile boolean enabled = true;

    public NMapPlayer(Player player) { this.player = player; }
    public Player getPlayer() { return player; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}

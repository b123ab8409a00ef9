/*
 * Plugin permission nodes, each built from its constant name, e.g. admin becomes "nminimap.admin".
 */
package su.bratetra.nminimapirisblocker.util.config;

import org.bukkit.command.CommandSender;

public enum Permission {
    admin
    ;

    public boolean has(CommandSender sender) {
        return sender.hasPermission("nminimap." + this.name());
    }
}

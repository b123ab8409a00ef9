/*
 * Each constant holds a fixed text that send passes unchanged to the sender, with no placeholders.
 */
package su.bratetra.nminimapirisblocker.util.config;

import org.bukkit.command.CommandSender;

/**
 * Texts sent to command senders.
 */
public enum Message {
    delete_mods_to_access_the_command("Remove the Iris mod to use this command."),
    no_permission("You have no permission.")
    ;

    private final String text;

    Message(String text) { this.text = text; }

    public void send(CommandSender sender) { sender.sendMessage(text); }
}

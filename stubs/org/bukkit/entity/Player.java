// Bukkit stand-in; lang: the client's texts beyond the game's own, null if it never answers.
package org.bukkit.entity;

import java.util.Map;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final Map<String, String> lang;

    public Player(String name, Map<String, String> lang) { this.name = name; this.lang = lang; }

    public String getName() { return name; }
    public Map<String, String> getLang() { return lang; }
    @Override public boolean hasPermission(String permission) { return false; }
    @Override public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}

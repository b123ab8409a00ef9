// PacketEvents stand-in.
package com.github.retrooper.packetevents.util.adventure;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.gson.GsonComponentSerializer;

public record AdventureSerializer() {
    public static AdventureSerializer serializer() { return new AdventureSerializer(); }
    public Component fromJson(String json) { return GsonComponentSerializer.gson().deserialize(json); }
}

/*
 * Sends the same probe window as the Paper variant, but hands components to PacketEvents by
 * reflection. The Component class PacketEvents links against can differ from the one this plugin
 * compiles against. The static block resolves the constructor and methods against PacketEvents'
 * classes once. Each component is then serialized to JSON with the plugin's serializer and parsed
 * back through PacketEvents' AdventureSerializer, yielding an object of PacketEvents' own
 * Component type. Reflection failures at class load become ExceptionInInitializerError, which
 * leaves the class unusable. Failures during a call become IllegalStateException.
 */
package su.bratetra.nminimapirisblocker.checker.impl;

import com.github.retrooper.packetevents.PacketEvents;
import com.github.retrooper.packetevents.manager.player.PlayerManager;
import com.github.retrooper.packetevents.protocol.component.ComponentType;
import com.github.retrooper.packetevents.protocol.component.ComponentTypes;
import com.github.retrooper.packetevents.protocol.item.ItemStack;
import com.github.retrooper.packetevents.protocol.item.type.ItemTypes;
import com.github.retrooper.packetevents.util.adventure.AdventureSerializer;
import com.github.retrooper.packetevents.wrapper.play.server.WrapperPlayServerOpenWindow;
import com.github.retrooper.packetevents.wrapper.play.server.WrapperPlayServerSetSlot;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.gson.GsonComponentSerializer;

import org.bukkit.entity.Player;

final class SpigotPacketeventsPacketHandler extends PacketeventsPacketHandler {

    /**
     * Constructor taking PacketEvents' Component type, so it accepts the object toPeComponent
     * returns.
     */
    private static final Constructor<?> OPEN_WINDOW_CTOR;
    private static final Method FROM_JSON;
    /**
     * Looked up with the erased parameter types (ComponentType, Object), since a generic method is
     * found by its erasure.
     */
    private static final Method BUILDER_COMPONENT;

    static {
        try {
            // Component class as seen by PacketEvents' own class loader
            Class<?> peComponent = Class.forName(
                    "net.kyori.adventure.text.Component",
                    true,
                    WrapperPlayServerOpenWindow.class.getClassLoader());

            OPEN_WINDOW_CTOR = WrapperPlayServerOpenWindow.class.getConstructor(
                    int.class,
                    int.class,
                    peComponent);
            FROM_JSON = AdventureSerializer.class.getMethod("fromJson", String.class);
            BUILDER_COMPONENT = ItemStack.Builder.class.getMethod(
                    "component",
                    ComponentType.class,
                    Object.class);
        } catch (ReflectiveOperationException ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }

    @Override
    public void openAnvil(Player player, String translationKey) {
        var item = createProbeItem(translationKey);
        PlayerManager manager = PacketEvents.getAPI().getPlayerManager();

        // Same order as the Paper handler: the open-window packet is written unflushed, and the
        // slot packet is sent with a flush.
        manager.writePacket(player, openWindow(WINDOW_ID, 8, Component.translatable("container.repair")));
        manager.sendPacket(player, new WrapperPlayServerSetSlot(WINDOW_ID, 1, 0, item));
    }

    /**
     * Builds the stone sword. Its custom name is set through the reflective builder method because
     * the name must be PacketEvents' Component type.
     */
    private static ItemStack createProbeItem(String translationKey) {
        var builder = ItemStack.builder().type(ItemTypes.STONE_SWORD);
        try {
            BUILDER_COMPONENT.invoke(
                    builder,
                    ComponentTypes.CUSTOM_NAME,
                    toPeComponent(Component.translatable(translationKey)));
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Failed to set PacketEvents item custom name", ex);
        }
        return builder.build();
    }

    private static WrapperPlayServerOpenWindow openWindow(int windowId, int type, Component title) {
        try {
            return (WrapperPlayServerOpenWindow) OPEN_WINDOW_CTOR.newInstance(windowId, type, toPeComponent(title));
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Failed to create PacketEvents OpenWindow packet", ex);
        }
    }

    // Converts a component into PacketEvents' component type by round-tripping through JSON
    private static Object toPeComponent(Component component) {
        try {
            // JSON is the bridge between the two Component classes; the plugin side serializes,
            // and PacketEvents' serializer parses.
            String json = GsonComponentSerializer.gson().serialize(component);
            return FROM_JSON.invoke(AdventureSerializer.serializer(), json);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Failed to convert Adventure component for PacketEvents", ex);
        }
    }
}

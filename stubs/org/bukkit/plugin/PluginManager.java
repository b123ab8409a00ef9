// Bukkit stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The plugin argument is ignored, and the same listener can be added twice.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getDeclaredMethods()) {
                // Priority and ignoreCancelled are ignored. Only methods declared on the
                // listener's own class count.
                if (!method.isAnnotationPresent(EventHandler.class) || !method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.setAccessible(true);
                    method.invoke(listener, event);
                } catch (ReflectiveOperationException ex) {
                    // A failing handler stops dispatch and throws here, where Bukkit logs the
                    // error and goes on to the other listeners. No async thread check is made.
                    throw new IllegalStateException(ex);
                }
            }
        }
    }

    public boolean isPluginEnabled(String name) { return name.equals("NMinimap") || name.equals("packetevents"); }
}

// PacketEvents stand-in.
package com.github.retrooper.packetevents.protocol.item;

import com.github.retrooper.packetevents.protocol.component.ComponentType;

import java.util.HashMap;
import java.util.Map;

public record ItemStack(Map<ComponentType<?>, Object> components) {
    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private final Map<ComponentType<?>, Object> components = new HashMap<>();

        /**
         * type is ignored, so built stacks carry no item type, unlike PacketEvents, where it sets
         * the material.
         */
        public Builder type(Object type) { return this; }
        /**
         * The stack keeps the builder's own map, so later component calls on the builder change
         * stacks already built.
         */
        public ItemStack build() { return new ItemStack(components); }

        public <T> Builder component(ComponentType<T> type, T value) { components.put(type, value); return this; }
    }
}

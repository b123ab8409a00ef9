/*
 * Fixed lists: command names, and the translation keys that probe asks each client about, one
 * after another.
 */
package su.bratetra.nminimapirisblocker.util.config;

import java.util.List;

/**
 * Settings, kept in code.
 */
public final class Config {

    public static final List<String> blockedCommands = List.of("minimap", "nminimap");
    public static final List<String> restrictedTranslations = List.of("iris.keybind.reload");
}

/*
 * Runs the stub server's main once, with ApiExamples listening, and captures everything it prints.
 * Each test then looks for the lines that one part of the plug-in printed.
 */
package su.bratetra.nminimapirisblocker.checker.impl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import brinolor.ApiExamples;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * What the plug-in does, seen in what the example server prints; in this package for the Spigot handler.
 */
class NMinimapIrisBlockerTest {

    static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeAll
    static void runExample() throws Exception {
        // Redirected before main so that every println lands in printed. Autoflush keeps the
        // buffer current.
        System.setOut(new PrintStream(printed, true));
        // The stub PluginManager ignores the null plugin argument.
        Bukkit.getPluginManager().registerEvents(new ApiExamples(), null);
        Bukkit.main(null);
    }

    static void assertPrinted(String text) {
        // On failure, the supplier shows the whole captured output.
        assertTrue(printed.toString().contains(text), printed::toString);
    }

    @Test
    void joinProbeBlocksOnlyTheModdedPlayer() {
        assertPrinted("HAVE_RESTRICTED\nRESOLVED TRANSLATIONS\n{iris.keybind.reload=Reload Shaders}\nCHECK RESULT: SUCCESS");
    }

    @Test
    void blockedPlayerLosesCommandsAndMinimap() {
        assertPrinted("[Alex] Remove the Iris mod to use this command.\nAlex: minimap on false, /minimap cancelled true\n"
                + "Steve: minimap on true, /minimap cancelled false");
    }

    @Test
    void probeCommandTellsTheConsole() {
        assertPrinted("[console] Alex: HAVE_RESTRICTED {iris.keybind.reload=Reload Shaders}");
    }

    @Test
    void silentClientTimesOut() throws Exception {
        // Bob's null lang keeps the stub client silent, so the 2000 ms timeout fires within the
        // 3000 ms wait.
        ApiExamples.startCustomProbe(new Player("Bob", null));
        Thread.sleep(3000);
        assertPrinted("CHECK RESULT: TIMEOUT");
    }

    @Test
    void spigotHandlerShowsTheKeyAndHearsTheAnswer() throws Exception {
        var handler = new SpigotPacketeventsPacketHandler();
        handler.register(System.out::println);
        // Alex exists only because runExample joined him earlier.
        handler.openAnvil(Bukkit.getPlayerExact("Alex"), "iris.keybind.reload");
        Thread.sleep(1000);
        assertPrinted("translations=[Reload Shaders]]");
    }
}

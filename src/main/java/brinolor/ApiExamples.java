/*
 * Shows two ways an external plugin can consume probe results. One starts a probe itself and
 * prints the result when the returned future completes. The other listens for finished checks and
 * prints only those started on join. Both read the CheckResult and the resolved translation map
 * from CheckData.
 */
package brinolor;

import java.util.concurrent.CompletableFuture;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import su.bratetra.nminimapirisblocker.NMinimapIrisBlocker;
import su.bratetra.nminimapirisblocker.api.ProbeCause;
import su.bratetra.nminimapirisblocker.api.events.AsyncPlayerCheckDoneEvent;
import su.bratetra.nminimapirisblocker.checker.records.CheckData;

public class ApiExamples implements Listener {


    public static void startCustomProbe(Player player) {
        CompletableFuture<CheckData> future = NMinimapIrisBlocker.getInstance().probe(player, ProbeCause.CUSTOM);

        // This runs on whichever thread completes the future, not necessarily the server thread,
        // so any Bukkit calls here would need scheduling back.
        future.thenAccept(result -> {
            System.out.println("CHECK RESULT: " + result.result());
            System.out.println("RESOLVED TRANSLATIONS");
            System.out.println(result.resolved());
        });
    }

    /**
     * The event is asynchronous and fires for every cause, hence the JOIN filter below.
     */
    @EventHandler
    public void handleJoinCheck(AsyncPlayerCheckDoneEvent e) {
        // Match cause
        if (!e.getCause().equals(ProbeCause.JOIN))
            return;
        Player player = e.getPlayer();
        System.out.println("CHECK RESULT: " + e.getResult().result());
        System.out.println("RESOLVED TRANSLATIONS");
        System.out.println(e.getResult().resolved());
    }
}

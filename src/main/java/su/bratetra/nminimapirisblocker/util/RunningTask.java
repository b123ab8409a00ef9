/*
 * Handle to a scheduled task that lets its holder stop it.
 */
package su.bratetra.nminimapirisblocker.util;

public interface RunningTask {

    void cancel();
}

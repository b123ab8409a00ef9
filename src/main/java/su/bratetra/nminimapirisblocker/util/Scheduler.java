/*
 * Scheduling abstraction with async delayed or repeating tasks and sync hand-off.
 */
package su.bratetra.nminimapirisblocker.util;

public interface Scheduler {

    void cancelAllTasks();
    RunningTask async(Runnable task, long delay, long period);
    RunningTask async(Runnable task, long delay);
    void sync(Runnable task);
    boolean isFolia();
}

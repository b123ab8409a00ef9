/*
 * Single-method hook; PacketHandler.register takes one typed to PacketData.
 */
package su.bratetra.nminimapirisblocker.checker.interfaces;

public interface Callback<T> {
    void run(T t);
}

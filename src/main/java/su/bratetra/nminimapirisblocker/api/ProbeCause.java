/*
 * Tags why a probe started, so listeners can pick which results to handle.
 */
package su.bratetra.nminimapirisblocker.api;

public enum ProbeCause {
    COMMAND,
    JOIN,
    CUSTOM
}

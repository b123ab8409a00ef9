/*
 * Outcome of a probe, carried in CheckData next to resolved translations.
 */
package su.bratetra.nminimapirisblocker.checker;

public enum CheckResult {

    HAVE_RESTRICTED,
    TIMEOUT,
    SUCCESS
}

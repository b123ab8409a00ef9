/*
 * Pairs a CheckResult with a map of resolved strings; probe futures yield it.
 */
package su.bratetra.nminimapirisblocker.checker.records;

import java.util.Map;

import su.bratetra.nminimapirisblocker.checker.CheckResult;

public record CheckData(CheckResult result, Map<String, String> resolved) {


}

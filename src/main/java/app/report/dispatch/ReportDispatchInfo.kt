/*
 * Carries one report's item, collection time, start and stop positions in milliseconds, speed and
 * reason.
 */
package app.report.dispatch

import app.media.PlayerEngineItem

data class ReportDispatchInfo(
    val item: PlayerEngineItem,
    val collectedAtMillis: Long,
    val startPositionMillis: Long,
    val stopPositionMillis: Long,
    val speed: Float,
    val dispatchReason: DispatchReason,
)

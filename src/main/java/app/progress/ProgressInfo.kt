package app.progress

import app.media.PlayerEngineItem
import app.report.dispatch.DispatchReason
import java.util.Date

/**
 * One position the player reached: the item, when, where (milliseconds) and why it was taken.
 */
data class ProgressInfo(
    val item: PlayerEngineItem,
    val date: Date,
    val position: Long,
    val reason: DispatchReason,
)

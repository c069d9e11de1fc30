package app.progress2

import java.util.Date

/**
 * A progress row of the dispatcher's store (progress_sync_dispatcher.db); pendingDispatch marks
 * one that the partner API has not received yet.
 */
data class ProgressEntity(
    val progressId: String?,
    val dateChanged: Date,
    val entityType: String,
    val entityIdentifier: String,
    val userId: String,
    val stopPosition: Int?,
    val isPendingDispatch: Boolean,
    val positionSelector: String?,
    val positionRatio: Float?,
    val positionType: String?
)

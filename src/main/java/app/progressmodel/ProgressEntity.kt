/*
 * A user's saved position in one entity; the id and all position fields may be null.
 */
package app.progressmodel

import java.util.Date

data class ProgressEntity(
    val progressId: String?,
    val dateChanged: Date,
    val entityType: String,
    val entityIdentifier: String,
    val userId: String,
    val stopPosition: Int?,
    val positionSelector: String?,
    val positionRatio: Float?,
    val positionType: String?
)

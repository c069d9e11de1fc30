/*
 * Holds a position for one entity keyed by entityId and entityType; id may be null and every
 * position field defaults to null.
 */
package app.model2

import java.util.Date

data class Progress(
    val id: String?,
    val dateChanged: Date,
    val entityId: String,
    val entityType: String,
    val positionRatio: Float? = null,
    val positionSelector: String? = null,
    val positionType: String? = null,
    val stopPosition: Int? = null
)

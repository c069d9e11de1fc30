package app.progress

/**
 * Represents progress tracking information for an entity
 */
data class ProgressMetadata(
    val entityType: String,
    val entityId: String,
    val absolutePosition: Int?,
    val userId: String
)

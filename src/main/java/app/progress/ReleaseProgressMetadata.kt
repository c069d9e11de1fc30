package app.progress

/**
 * Represents progress information for a release
 */
data class ReleaseProgressMetadata(
    val releaseId: String,
    val absolutePosition: Int,
    val userId: String
)

/*
 * Holds optional playlist title and track IDs, both defaulting to null.
 */
package app.playlist

data class PlaylistPatchData(
    val title: String? = null,
    val trackIds: List<String>? = null
)

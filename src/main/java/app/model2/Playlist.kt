/*
 * Describes a playlist: title, description, permission, track count, Long duration and an optional
 * URL.
 */
package app.model2

data class Playlist(
    private val id: String,
    private val title: String,
    private val description: String,
    private val permission: String,
    private val trackCount: Int,
    private val duration: Long,
    private val url: String?
)

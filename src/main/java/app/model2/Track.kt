/*
 * Holds a track's identifier, its title and an integer duration.
 */
package app.model2

data class Track(
    val id: String,
    val duration: Int,
    val title: String,
)

/*
 * Lists the playback modes: online, offline and previews.
 */
package app.model

enum class PlaybackMode {
    ONLINE,

    OFFLINE,

    PREVIEWS
}

/*
 * Playback error wrapping a required cause and an optional message, both printed by toString.
 */
package api.error



import app.player.PlaybackError2
open class NetworkError(message: String?, cause: Throwable) : PlaybackError2(message, cause) {
    override fun toString(): String {
        return "NetworkError(message=$errorMessage, cause=$errorCause)"
    }
}

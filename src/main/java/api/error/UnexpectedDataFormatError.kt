/*
 * Playback error with a fixed message that wraps the given cause, and toString shows both.
 */
package api.error



import app.player.PlaybackError2
class UnexpectedDataFormatError(cause: Throwable) : PlaybackError2("Incompatible data format", cause) {
    override fun toString(): String {
        return "UnexpectedDataFormatError(message=$errorMessage, cause=$errorCause)"
    }
}

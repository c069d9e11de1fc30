/*
 * Closed set of dispatch outcomes: Success, NeedsRetry with an unconditional flag, or Error
 * wrapping a PlaybackError2.
 */
package report2



import app.player.PlaybackError2
sealed class DispatchResult {
    object Success : DispatchResult() {
        override fun toString(): String = "Success()"
    }
    data class NeedsRetry(val unconditional: Boolean) : DispatchResult()
    data class Error(private val error: PlaybackError2) : DispatchResult()
}

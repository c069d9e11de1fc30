/*
 * Sealed sync outcome: NeedsRetry, Error wrapping a PlaybackError2, or Success carrying a
 * Progress.
 */
package app.sync2

import app.player.PlaybackError2
import app.model2.Progress

sealed class SyncResult {
    object NeedsRetry : SyncResult() {
        /**
         * Fixed text replaces the default ClassName@hash output of a plain object.
         */
        override fun toString(): String = "NeedsRetry()"
    }
    data class Error(val error: PlaybackError2) : SyncResult()
    data class Success(val data: Progress) : SyncResult()
}

/*
 * Builds the player graph's three global navigation actions, each carrying the book id under the
 * "bookId" argument.
 */
package net.privevo.reader

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The global actions of the player graph (nav_player), in the same form as NavPrivevoDirections.
 */
class NavPlayerDirections private constructor() {
    /**
     * The data classes stay private, so callers see only NavDirections from the companion
     * factories. Two actions with the same bookId compare equal.
     */
    private data class ActionGlobalPlayerTableOfContents(
        val bookId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_player_table_of_contents

        /**
         * A new Bundle is built on each read of arguments.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("bookId", this.bookId)
            return result
        }
    }

    /**
     * For the sleep timer and playback speed the id may be absent; "bookId" is still put, holding
     * null.
     */
    private data class ActionGlobalSleepTimer(
        val bookId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_sleep_timer

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("bookId", this.bookId)
            return result
        }
    }

    private data class ActionGlobalPlaybackSpeed(
        val bookId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_playback_speed

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("bookId", this.bookId)
            return result
        }
    }

    /**
     * The class has a private constructor and is never instantiated, so these factories are its
     * only entry points.
     */
    companion object {
        fun actionGlobalPlayerTableOfContents(bookId: String): NavDirections =
                ActionGlobalPlayerTableOfContents(bookId)

        fun actionGlobalSleepTimer(bookId: String? = null): NavDirections =
                ActionGlobalSleepTimer(bookId)

        fun actionGlobalPlaybackSpeed(bookId: String? = null): NavDirections =
                ActionGlobalPlaybackSpeed(bookId)
    }
}

/*
 * Builds navigation directions for the player screen by passing each call to NavPlayerDirections.
 * The class cannot be instantiated. bookId may be null for playback speed and sleep timer, but the
 * table of contents requires one.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPlayerDirections

class PlayerFragmentDirections private constructor() {
    companion object {
        
        fun actionGlobalPlaybackSpeed(bookId: String? = null): NavDirections =
            NavPlayerDirections.actionGlobalPlaybackSpeed(bookId)

        
        fun actionGlobalPlayerTableOfContents(bookId: String): NavDirections =
            NavPlayerDirections.actionGlobalPlayerTableOfContents(bookId)

        
        fun actionGlobalSleepTimer(bookId: String? = null): NavDirections =
            NavPlayerDirections.actionGlobalSleepTimer(bookId)
    }
}

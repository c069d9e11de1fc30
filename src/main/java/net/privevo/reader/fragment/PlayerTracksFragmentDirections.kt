/*
 * Gives the player tracks screen the same three player actions as PlayerFragmentDirections, built
 * by NavPlayerDirections. bookId is optional for playback speed and sleep timer, and required for
 * the table of contents.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPlayerDirections

class PlayerTracksFragmentDirections private constructor() {
    companion object {
        
        fun actionGlobalPlaybackSpeed(bookId: String? = null): NavDirections =
            NavPlayerDirections.actionGlobalPlaybackSpeed(bookId)

        
        fun actionGlobalPlayerTableOfContents(bookId: String): NavDirections =
            NavPlayerDirections.actionGlobalPlayerTableOfContents(bookId)

        
        fun actionGlobalSleepTimer(bookId: String? = null): NavDirections =
            NavPlayerDirections.actionGlobalSleepTimer(bookId)
    }
}

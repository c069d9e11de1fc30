/*
 * Exposes navigation directions for the playback speed bottom sheet by forwarding each call
 * unchanged to the matching global action in NavPlayerDirections; the private constructor leaves
 * the companion object as the only way in.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPlayerDirections

class BottomSheetPlaybackSpeedFragmentDirections private constructor() {
    companion object {
        fun actionGlobalPlaybackSpeed(str: String? = null): NavDirections =
            NavPlayerDirections.actionGlobalPlaybackSpeed(
            str
        )

        fun actionGlobalPlayerTableOfContents(bookId: String): NavDirections =
            NavPlayerDirections.actionGlobalPlayerTableOfContents(bookId)

        fun actionGlobalSleepTimer(str: String? = null): NavDirections =
            NavPlayerDirections.actionGlobalSleepTimer(
            str
        )
    }
}

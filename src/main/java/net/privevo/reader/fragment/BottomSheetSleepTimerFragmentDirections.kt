/*
 * Provides the global navigation actions usable from the sleep-timer sheet by forwarding each one
 * to NavPlayerDirections. bookId is optional for the sleep timer and playback speed but required
 * for the table of contents.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPlayerDirections

/**
 * The private constructor means it is used only through its companion functions.
 */
public class BottomSheetSleepTimerFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalSleepTimer(bookId: String? = null): NavDirections =
        NavPlayerDirections.actionGlobalSleepTimer(bookId)

    public fun actionGlobalPlayerTableOfContents(bookId: String): NavDirections =
        NavPlayerDirections.actionGlobalPlayerTableOfContents(bookId)

    public fun actionGlobalPlaybackSpeed(bookId: String? = null): NavDirections =
        NavPlayerDirections.actionGlobalPlaybackSpeed(bookId)
  }
}

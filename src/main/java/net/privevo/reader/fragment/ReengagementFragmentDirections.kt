/*
 * Builds the NavDirections used to navigate away from the reengagement fragment; each one pairs an
 * action id with an argument Bundle that Jetpack Navigation reads when the directions are
 * navigated. Only one action, to the comment activity, is built here, with its own Bundle. Every
 * other factory forwards its arguments unchanged to NavPrivevoDirections and returns that result.
 * The private constructor means callers never hold an instance and use only the companion
 * functions.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R

/**
 * Nothing can construct this class, so the companion object is the only way in.
 */
class ReengagementFragmentDirections private constructor() {
    /**
     * Being a data class gives equality and hashing by bookId and previousScreen. Being private
     * means the factory at the companion is its only creator.
     */
    private data class ActionReengagementFragmentToCommentActivity(
        val bookId: String,
        val previousScreen: String
    ) : NavDirections {
        /**
         * The generated resource id names the action that Navigation looks up from the current
         * destination, so it must stay in step with the graph's action id.
         */
        override val actionId: Int = R.id.action_reengagement_fragment_to_comment_activity

        /**
         * The getter builds a new Bundle on every read, so changing a returned Bundle never
         * affects later reads. The destination reads the values back under these exact keys. For
         * example, bookId "b1" and previousScreen "home" give a Bundle holding bookId=b1 and
         * previousScreen=home.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("bookId", this.bookId)
            result.putString("previousScreen", this.previousScreen)
            return result
        }
    }

    /**
     * The global actions only forward to NavPrivevoDirections, so they can be reached from this
     * fragment's directions too. The defaults below are passed on explicitly. Changing a default
     * here does not change the one in NavPrivevoDirections, and the reverse is also true.
     */
    companion object {
        /**
         * Both arguments are required and non-null here, unlike the optional previousScreen of the
         * global reader action.
         */
        fun actionReengagementFragmentToCommentActivity(bookId: String,
                previousScreen: String): NavDirections =
                ActionReengagementFragmentToCommentActivity(bookId, previousScreen)

        fun actionGlobalOfflineModeFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalOfflineModeFragment()

        fun actionGlobalAuthorFragment(authorId: String, source: Int): NavDirections =
                NavPrivevoDirections.actionGlobalAuthorFragment(authorId, source)

        /**
         * With no arguments this forwards query null and mediaTypeFilterId "BOOKS_AND_AUDIOBOOKS".
         * The same default string is repeated in the two other library actions, so changing one
         * does not change the others.
         */
        fun actionGlobalLibraryFragment(
            query: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(query, mediaTypeFilterId)

        fun actionGlobalReturnBookFragment(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

        fun actionGlobalBottomSheetSort(): NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetSort()

        /**
         * The empty-string defaults are forwarded as they are, so the callee cannot tell an
         * omitted id from an explicit "".
         */
        fun actionGlobalBottomSheetAuthors(
            bookId: String = "",
            seriesId: String = ""
        ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

        fun actionGlobalSettingsFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalSettingsFragment()

        fun actionGlobalPlayerActivity(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

        /**
         * If openAtStart is omitted it is sent as true, and previousScreen is sent as null.
         */
        fun actionGlobalReaderActivity(
            bookId: String,
            previousScreen: String? = null,
            openAtStart: Boolean = true
        ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, previousScreen,
                openAtStart)

        fun actionGlobalInspirationFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalInspirationFragment()

        fun actionGlobalCategorySelection(showAll: Boolean = true): NavDirections =
                NavPrivevoDirections.actionGlobalCategorySelection(showAll)

        fun actionGlobalOfflineModeOff(): NavDirections =
                NavPrivevoDirections.actionGlobalOfflineModeOff()

        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

        fun actionGlobalReviewsFragment(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

        fun actionGlobalStartActivity(): NavDirections =
                NavPrivevoDirections.actionGlobalStartActivity()

        fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

        fun actionGlobalToMgmFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalToMgmFragment()

        /**
         * Takes the same defaults as actionGlobalLibraryFragment but targets a different global
         * action.
         */
        fun actionGlobalLibraryListFragment(
            query: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(query,
                mediaTypeFilterId)

        fun actionGlobalLibraryFragmentSingle(
            query: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragmentSingle(query,
                mediaTypeFilterId)

        /**
         * Only bookId is required. When feedbackType and previousScreen are omitted, both are
         * forwarded as null.
         */
        fun actionGlobalBottomSheetFastFeedback(
            bookId: String,
            feedbackType: String? = null,
            previousScreen: String? = null
        ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId,
                feedbackType, previousScreen)

        fun actionGlobalBookInfoFragment(
            bookId: String,
            previousScreen: String? = null,
            sourceScreen: String? = null
        ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, previousScreen,
                sourceScreen)

        fun actionGlobalNewFeaturesDialog(): NavDirections =
                NavPrivevoDirections.actionGlobalNewFeaturesDialog()

        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

        fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

        fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

        fun actionGlobalSpeakerFragment(speakerId: String): NavDirections = NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

        /**
         * The required previousScreen comes after three optional parameters. A caller that skips
         * any of them must pass previousScreen as a named argument.
         */
        fun actionGlobalEditListTitleFragment(listId: String? = null, title: String? = null, subtitle: String? = null, previousScreen: String): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, title, subtitle, previousScreen)

        /**
         * This global action can lead back to a reengagement fragment for another bookId.
         */
        fun actionGlobalToReengagementFragment(bookId: String): NavDirections = NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

        fun actionGlobalSeriesFragment(seriesId: String): NavDirections = NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

        fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections = NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

        /**
         * Here mediaTypeFilterId has no default, unlike in the library actions, so callers must
         * always supply it.
         */
        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections = NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

        fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections = NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)
    }
}

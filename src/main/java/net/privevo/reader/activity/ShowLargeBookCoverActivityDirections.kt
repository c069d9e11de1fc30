/*
 * Turns each action call into the NavDirections value returned by the function of the same name in
 * NavPrivevoDirections. The caller's arguments are handed over unchanged after Kotlin fills any
 * omitted ones from the defaults declared here. No state is held, so the functions can be called
 * in any order. The actions, their parameters and their defaults are identical to those of
 * StartActivityDirections.
 */
package net.privevo.reader.activity

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Holds only companion functions; the private constructor prevents instances. Every action
 * forwards to NavPrivevoDirections with all of its arguments spelled out. So the defaults declared
 * here are the ones that take effect, and this list must be kept in step with that class.
 */
class ShowLargeBookCoverActivityDirections private constructor() {
    companion object {
        fun actionGlobalAuthorFragment(
                authorId: String,
                tab: Int
        ): NavDirections = NavPrivevoDirections.actionGlobalAuthorFragment(authorId, tab)

        /**
         * Only bookId is required; for example actionGlobalBookInfoFragment("b1") forwards ("b1",
         * null, null), and a non-null screen or sourceId is passed through as given.
         */
        fun actionGlobalBookInfoFragment(
                bookId: String,
                screen: String? = null,
                sourceId: String? = null
        ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, screen, sourceId)

        fun actionGlobalBookToListsFragment(
                bookId: String,
                listId: String
        ): NavDirections = NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

        /**
         * Both parameters have defaults, so a call with no arguments forwards the declared default
         * for each, and naming just one argument leaves the other at its default.
         */
        fun actionGlobalBottomSheetAuthors(
                bookId: String = "",
                seriesId: String = ""
        ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

        fun actionGlobalBottomSheetCustomListOptions(
                listId: String,
                title: String
        ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

        fun actionGlobalBottomSheetFastFeedback(
                bookId: String,
                screen: String? = null,
                sourceId: String? = null
        ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, screen,
                sourceId)

        fun actionGlobalBottomSheetMediaFilter(contextScreen: String):
                NavDirections = NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

        /**
         * Actions without parameters have nothing to forward; the returned NavDirections comes
         * entirely from NavPrivevoDirections.
         */
        fun actionGlobalBottomSheetSort(): NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetSort()

        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

        /**
         * Calling with no argument forwards enabled = true; only an explicit false changes what is
         * sent.
         */
        fun actionGlobalCategorySelection(enabled: Boolean = true): NavDirections =
                NavPrivevoDirections.actionGlobalCategorySelection(enabled)

        /**
         * previousScreen is the only required parameter and it comes after three optional ones, so
         * a caller skipping any of them must name it, as in
         * actionGlobalEditListTitleFragment(previousScreen = s), which forwards (null, null, null,
         * s).
         */
        fun actionGlobalEditListTitleFragment(
                listId: String? = null,
                listTitle: String? = null,
                listDescription: String? = null,
                previousScreen: String
        ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, listTitle,
                listDescription, previousScreen)

        fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

        fun actionGlobalInspirationFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalInspirationFragment()

        fun actionGlobalLargeBookCoverActivity(
                coverUrl: String,
                title: String
        ): NavDirections = NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

        /**
         * With no arguments this forwards (null, "BOOKS_AND_AUDIOBOOKS"); the two library actions
         * below declare the same defaults, so a default changed here alone makes the three calls
         * send different values.
         */
        fun actionGlobalLibraryFragment(
                categoryId: String? = null,
                mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(categoryId,
                mediaTypeFilterId)

        fun actionGlobalLibraryFragmentSingle(
                categoryId: String? = null,
                mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragmentSingle(categoryId,
                mediaTypeFilterId)

        fun actionGlobalLibraryListFragment(
                categoryId: String? = null,
                mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(categoryId,
                mediaTypeFilterId)

        fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

        fun actionGlobalNewFeaturesDialog(): NavDirections =
                NavPrivevoDirections.actionGlobalNewFeaturesDialog()

        fun actionGlobalOfflineModeFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalOfflineModeFragment()

        fun actionGlobalOfflineModeOff(): NavDirections =
                NavPrivevoDirections.actionGlobalOfflineModeOff()

        fun actionGlobalPlayerActivity(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

        /**
         * A call with only a bookId forwards position = null and openFirstPage = true; passing a
         * position leaves openFirstPage at true unless false is given as well.
         */
        fun actionGlobalReaderActivity(
                bookId: String,
                position: String? = null,
                openFirstPage: Boolean = true
        ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, position,
                openFirstPage)

        fun actionGlobalReturnBookFragment(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

        fun actionGlobalReviewsFragment(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

        fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
                NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

        fun actionGlobalSettingsFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalSettingsFragment()

        fun actionGlobalSpeakerFragment(speakerId: String): NavDirections =
                NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

        fun actionGlobalStartActivity(): NavDirections =
                NavPrivevoDirections.actionGlobalStartActivity()

        /**
         * Unlike the library actions, mediaTypeFilterId has no default here, so every caller must
         * supply it.
         */
        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
                NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

        fun actionGlobalToMgmFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalToMgmFragment()

        /**
         * Like the other actions taking one required id, this one forwards it without any check of
         * its own.
         */
        fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
    }
}

/*
 * Gives code working with this bottom sheet a set of navigation targets that can be reached from
 * anywhere in the graph, each returned as a NavDirections value. A NavDirections value only
 * describes a destination and its arguments, and nothing happens until a caller hands it to a
 * NavController. The code is pure forwarding with no fields or shared state, so any builder can be
 * called at any time, in any order and any number of times.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Never instantiated (the constructor is private), so every member is reached through the
 * companion. Each builder only delegates to NavPrivevoDirections with the same arguments, so a
 * changed parameter or default there must be matched here.
 */
class BottomSheetFormatFragmentDirections private constructor() {
    /**
     * Kotlin callers reach these without an instance, for example
     * BottomSheetFormatFragmentDirections.actionGlobalHome().
     */
    companion object {
        /**
         * CheckResult makes lint flag a call whose returned directions are thrown away, because
         * building them has no effect on its own; every builder below carries it for the same
         * reason.
         */
        @androidx.annotation.CheckResult
        fun actionGlobalAuthorFragment(authorId: String, showAllBooksByAuthor: Int): NavDirections = NavPrivevoDirections.actionGlobalAuthorFragment(authorId, showAllBooksByAuthor)
        /**
         * listId and contextScreen default to null, so actionGlobalBookInfoFragment("b1") forwards
         * ("b1", null, null); actionGlobalBottomSheetFastFeedback has the same optional pair.
         */
        @androidx.annotation.CheckResult
        fun actionGlobalBookInfoFragment(
            bookId: String,
            listId: String? = null,
            contextScreen: String? = null
        ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, listId, contextScreen)
        @androidx.annotation.CheckResult
        fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections = NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)
        /**
         * Both ids have defaults, so a caller can name only one of them, for example seriesId =
         * "s1", and the other keeps its default.
         */
        @androidx.annotation.CheckResult
        fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""):
                NavDirections = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)
        @androidx.annotation.CheckResult
        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)
        @androidx.annotation.CheckResult
        fun actionGlobalBottomSheetFastFeedback(
            bookId: String,
            listId: String? = null,
            contextScreen: String? = null
        ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, listId, contextScreen)
        @androidx.annotation.CheckResult
        fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)
        @androidx.annotation.CheckResult
        fun actionGlobalBottomSheetSort(): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetSort()
        @androidx.annotation.CheckResult
        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)
        /**
         * multiSelect defaults to true, so a single-choice selection must pass false explicitly.
         */
        @androidx.annotation.CheckResult
        fun actionGlobalCategorySelection(multiSelect: Boolean = true): NavDirections = NavPrivevoDirections.actionGlobalCategorySelection(multiSelect)
        /**
         * previousScreen is required but comes after three nullable defaults, so a caller that
         * skips the first three must name it, as in
         * actionGlobalEditListTitleFragment(previousScreen = "x").
         */
        @androidx.annotation.CheckResult
        fun actionGlobalEditListTitleFragment(
            listId: String? = null,
            name: String? = null,
            description: String? = null,
            previousScreen: String
        ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, name, description, previousScreen)
        @androidx.annotation.CheckResult
        fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()
        @androidx.annotation.CheckResult
        fun actionGlobalInspirationFragment(): NavDirections = NavPrivevoDirections.actionGlobalInspirationFragment()
        @androidx.annotation.CheckResult
        fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String):
                NavDirections = NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)
        /**
         * Called with no arguments, this forwards (null, "BOOKS_AND_AUDIOBOOKS"); the next two
         * builders share this signature and default, so changing the filter default means changing
         * all three and NavPrivevoDirections.
         */
        @androidx.annotation.CheckResult
        fun actionGlobalLibraryFragment(categoryId: String? = null,
                mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
                NavPrivevoDirections.actionGlobalLibraryFragment(categoryId, mediaTypeFilterId)
        @androidx.annotation.CheckResult
        fun actionGlobalLibraryFragmentSingle(categoryId: String? = null,
                mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
                NavPrivevoDirections.actionGlobalLibraryFragmentSingle(categoryId, mediaTypeFilterId)
        @androidx.annotation.CheckResult
        fun actionGlobalLibraryListFragment(categoryId: String? = null,
                mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
                NavPrivevoDirections.actionGlobalLibraryListFragment(categoryId, mediaTypeFilterId)
        @androidx.annotation.CheckResult
        fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()
        @androidx.annotation.CheckResult
        fun actionGlobalNewFeaturesDialog(): NavDirections = NavPrivevoDirections.actionGlobalNewFeaturesDialog()
        @androidx.annotation.CheckResult
        fun actionGlobalOfflineModeFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalOfflineModeFragment()
        @androidx.annotation.CheckResult
        fun actionGlobalOfflineModeOff(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeOff()
        @androidx.annotation.CheckResult
        fun actionGlobalPlayerActivity(bookId: String): NavDirections = NavPrivevoDirections.actionGlobalPlayerActivity(bookId)
        /**
         * locator is nullable and fromBeginning defaults to true, so
         * actionGlobalReaderActivity("b1") forwards ("b1", null, true); passing a locator does not
         * change fromBeginning by itself.
         */
        @androidx.annotation.CheckResult
        fun actionGlobalReaderActivity(bookId: String, locator: String? = null,
                fromBeginning: Boolean = true): NavDirections =
                NavPrivevoDirections.actionGlobalReaderActivity(bookId, locator, fromBeginning)
        @androidx.annotation.CheckResult
        fun actionGlobalReturnBookFragment(bookId: String): NavDirections = NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)
        @androidx.annotation.CheckResult
        fun actionGlobalReviewsFragment(bookId: String): NavDirections = NavPrivevoDirections.actionGlobalReviewsFragment(bookId)
        @androidx.annotation.CheckResult
        fun actionGlobalSeriesFragment(seriesId: String): NavDirections = NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)
        @androidx.annotation.CheckResult
        fun actionGlobalSettingsFragment(): NavDirections = NavPrivevoDirections.actionGlobalSettingsFragment()
        @androidx.annotation.CheckResult
        fun actionGlobalSpeakerFragment(speakerId: String): NavDirections = NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)
        @androidx.annotation.CheckResult
        fun actionGlobalStartActivity(): NavDirections = NavPrivevoDirections.actionGlobalStartActivity()
        /**
         * Unlike the library builders, mediaTypeFilterId has no default here, so every caller must
         * supply one.
         */
        @androidx.annotation.CheckResult
        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections = NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)
        @androidx.annotation.CheckResult
        fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()
        @androidx.annotation.CheckResult
        fun actionGlobalToReengagementFragment(bookId: String): NavDirections = NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
    }
}

/*
 * Gathers factories for global navigation actions so that code on this screen can build
 * NavDirections without calling NavPrivevoDirections directly. Each function passes every one of
 * its parameters through explicitly. An omitted argument therefore takes the default declared
 * here, not any default NavPrivevoDirections may have. The returned object comes entirely from
 * NavPrivevoDirections. The private constructor leaves the companion object as the only way in,
 * and @CheckResult lets lint warn when a returned NavDirections is discarded.
 */
package net.privevo.reader.fragment

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Every factory here only forwards to NavPrivevoDirections, so parameter names and defaults must
 * stay in step with those global actions.
 */
class MemberGetsMemberFragmentDirections private constructor() {
    companion object {
        /**
         * tab is passed on as given, with no range check here.
         */
        @CheckResult
        fun actionGlobalAuthorFragment(authorId: String, tab: Int): NavDirections =
                NavPrivevoDirections.actionGlobalAuthorFragment(authorId, tab)

        /**
         * Only bookId is required; seriesId and previousScreen fall back to null, so a call with
         * just bookId forwards (bookId, null, null).
         */
        fun actionGlobalBookInfoFragment(
            bookId: String,
            seriesId: String? = null,
            previousScreen: String? = null
        ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, seriesId, previousScreen)

        @CheckResult
        fun actionGlobalBookToListsFragment(bookId: String, listId: String):
                NavDirections = NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

        /**
         * Both ids default to the empty string instead of null, so
         * actionGlobalBottomSheetAuthors() forwards ("", "").
         */
        fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

        @CheckResult
        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String):
                NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

        /**
         * contextScreen and previousScreen are optional and null by default, so only bookId must
         * be supplied.
         */
        fun actionGlobalBottomSheetFastFeedback(
            bookId: String,
            contextScreen: String? = null,
            previousScreen: String? = null
        ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, contextScreen, previousScreen)

        @CheckResult
        fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

        @CheckResult
        fun actionGlobalBottomSheetSort(): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetSort()

        /**
         * As with the authors sheet, bookId defaults to an empty string, so a bare call forwards
         * "".
         */
        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

        /**
         * fromSettings defaults to true here, the opposite of the false default in
         * InterestsSelectionFragmentArgs. A bare call therefore forwards true, and callers must
         * pass false explicitly for the other case.
         */
        fun actionGlobalCategorySelection(fromSettings: Boolean = true): NavDirections =
                NavPrivevoDirections.actionGlobalCategorySelection(fromSettings)

        /**
         * previousScreen has no default and follows three defaulted parameters. Callers that skip
         * any of those must name it, as in actionGlobalEditListTitleFragment(previousScreen =
         * screen).
         */
        @CheckResult
        fun actionGlobalEditListTitleFragment(
                listId: String? = null,
                prefillTitle: String? = null,
                seriesId: String? = null,
                previousScreen: String
        ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, prefillTitle, seriesId, previousScreen)

        @CheckResult
        fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

        @CheckResult
        fun actionGlobalInspirationFragment(): NavDirections = NavPrivevoDirections.actionGlobalInspirationFragment()

        @CheckResult
        fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
                NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

        /**
         * searchQuery may be null, and mediaTypeFilterId falls back to "BOOKS_AND_AUDIOBOOKS". The
         * single and list variants below repeat that default, so changing it means editing all
         * three.
         */
        fun actionGlobalLibraryFragment(
            searchQuery: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(searchQuery, mediaTypeFilterId)

        fun actionGlobalLibraryFragmentSingle(
            searchQuery: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragmentSingle(searchQuery, mediaTypeFilterId)

        /**
         * selectedListId takes the place of searchQuery here, but the same filter default applies.
         */
        fun actionGlobalLibraryListFragment(
                selectedListId: String? = null,
                mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(selectedListId, mediaTypeFilterId)

        @CheckResult
        fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

        @CheckResult
        fun actionGlobalNewFeaturesDialog(): NavDirections = NavPrivevoDirections.actionGlobalNewFeaturesDialog()

        @CheckResult
        fun actionGlobalOfflineModeFragment(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeFragment()

        @CheckResult
        fun actionGlobalOfflineModeOff(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeOff()

        @CheckResult
        fun actionGlobalPlayerActivity(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

        /**
         * withWifi defaults to true, so actionGlobalReaderActivity(id) forwards (id, null, true).
         */
        fun actionGlobalReaderActivity(
                bookId: String,
                previousScreen: String? = null,
                withWifi: Boolean = true
        ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, previousScreen, withWifi)

        @CheckResult
        fun actionGlobalReturnBookFragment(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

        @CheckResult
        fun actionGlobalReviewsFragment(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

        @CheckResult
        fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
                NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

        @CheckResult
        fun actionGlobalSettingsFragment(): NavDirections = NavPrivevoDirections.actionGlobalSettingsFragment()

        @CheckResult
        fun actionGlobalSpeakerFragment(speakerId: String): NavDirections =
                NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

        fun actionGlobalStartActivity(): NavDirections = NavPrivevoDirections.actionGlobalStartActivity()

        /**
         * Unlike the library actions, both themeId and mediaTypeFilterId are required, so callers
         * must supply the filter id themselves.
         */
        @CheckResult
        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
                NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

        @CheckResult
        fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

        /**
         * bookId is forwarded unchanged; unlike the sheet actions, this one offers no empty-string
         * default.
         */
        @CheckResult
        fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
    }
}

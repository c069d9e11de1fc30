/*
 * Maps each action call onto the NavDirections produced by the same-named function of
 * NavPrivevoDirections. Kotlin fills any omitted argument from the defaults declared here, and the
 * full argument list then goes across unchanged. Nothing is stored between calls, so they carry no
 * ordering requirement. Its actions, parameters and defaults match
 * ShowLargeBookCoverActivityDirections one for one, so a change to one list normally belongs in
 * the other too.
 */
package net.privevo.reader.activity

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Only companion functions live here; the private constructor blocks instances. Each action passes
 * every argument explicitly to NavPrivevoDirections. The defaults below therefore decide what is
 * sent, and they must be kept in step with that class.
 */
class StartActivityDirections private constructor() {
    companion object {
        fun actionGlobalAuthorFragment(
                authorId: String,
                tab: Int
        ): NavDirections = NavPrivevoDirections.actionGlobalAuthorFragment(authorId, tab)

        /**
         * bookId must be given while screen and sourceId fall back to null;
         * actionGlobalBookInfoFragment("b1", screen = "s") forwards ("b1", "s", null).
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
         * Either argument may be left out, and the omitted one is forwarded with its declared
         * default rather than being dropped.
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

        fun actionGlobalBottomSheetSort(): NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetSort()

        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

        /**
         * enabled is true unless the caller passes false, so a bare call always sends true.
         */
        fun actionGlobalCategorySelection(enabled: Boolean = true): NavDirections =
                NavPrivevoDirections.actionGlobalCategorySelection(enabled)

        /**
         * The required previousScreen follows three nullable parameters that default to null, so
         * callers leaving those out must pass it by name; previousScreen = s alone sends (null,
         * null, null, s).
         */
        fun actionGlobalEditListTitleFragment(
                listId: String? = null,
                listTitle: String? = null,
                listDescription: String? = null,
                previousScreen: String
        ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, listTitle,
                listDescription, previousScreen)

        /**
         * The parameterless actions like this one pass nothing along and return whatever
         * NavPrivevoDirections builds.
         */
        fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

        fun actionGlobalInspirationFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalInspirationFragment()

        fun actionGlobalLargeBookCoverActivity(
                coverUrl: String,
                title: String
        ): NavDirections = NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

        /**
         * A bare call sends categoryId = null and mediaTypeFilterId = "BOOKS_AND_AUDIOBOOKS"; the
         * Single and List variants below share these defaults and stay consistent only if all
         * three are edited together.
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
         * Given just a bookId, this sends position = null and openFirstPage = true; supplying a
         * position does not change openFirstPage, which is false only when passed explicitly.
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
         * Both parameters are required here, unlike the library actions whose mediaTypeFilterId
         * has a default.
         */
        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
                NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

        fun actionGlobalToMgmFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalToMgmFragment()

        /**
         * The bookId goes across as given; no check happens at this level.
         */
        fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
    }
}

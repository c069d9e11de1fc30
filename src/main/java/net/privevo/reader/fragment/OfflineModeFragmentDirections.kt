/*
 * Builds the NavDirections that the offline mode screen hands to navigation. It has one action of
 * its own, which leads to settings, and a set of global actions that each call the matching
 * NavPrivevoDirections function with their arguments. Every result pairs an action id with its
 * arguments, and a NavController.navigate call consumes it. The class holds no state, so the
 * functions can be called in any order.
 */
package net.privevo.reader.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R

/**
 * The private constructor leaves the companion functions as the only way in, and no instance is
 * ever made.
 */
class OfflineModeFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id and an empty argument Bundle, since
         * this action takes no arguments.
         */
        fun actionOfflineModeFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_offline_mode_fragment_to_settings_fragment)

        /**
         * Every function from here on passes all its arguments through to NavPrivevoDirections.
         * Defaults declared here therefore apply whenever a caller omits an argument.
         */
        fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

        /**
         * A call with no argument passes showAll = true.
         */
        fun actionGlobalCategorySelection(showAll: Boolean = true): NavDirections =
            NavPrivevoDirections.actionGlobalCategorySelection(showAll)

        /**
         * A call with no arguments forwards categoryId = null and mediaTypeFilterId =
         * "BOOKS_AND_AUDIOBOOKS". Because categoryId comes first, a caller that sets only the
         * filter must name it, for example mediaTypeFilterId = x.
         */
        fun actionGlobalLibraryFragmentSingle(categoryId: String? = null, mediaTypeFilterId: String =
                "BOOKS_AND_AUDIOBOOKS"): NavDirections =
            NavPrivevoDirections.actionGlobalLibraryFragmentSingle(categoryId, mediaTypeFilterId)

        /**
         * These are the same defaults as the single-library action, so omitting both arguments
         * yields the same category and filter on either route.
         */
        fun actionGlobalLibraryFragment(categoryId: String? = null, mediaTypeFilterId: String =
                "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(categoryId,
                mediaTypeFilterId)

        /**
         * The list variant shares those defaults too.
         */
        fun actionGlobalLibraryListFragment(categoryId: String? = null, mediaTypeFilterId: String =
                "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(categoryId,
                mediaTypeFilterId)

        fun actionGlobalInspirationFragment(): NavDirections = NavPrivevoDirections.actionGlobalInspirationFragment()

        /**
         * seriesId has no default and cannot be null, so every caller must supply it.
         */
        fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
            NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

        fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

        fun actionGlobalBookInfoFragment(
            bookId: String,
            previousScreen: String? = null,
            sourceScreen: String? = null,
        ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, previousScreen, sourceScreen)

        /**
         * Both authorId and counter are required, and counter is passed on as given with no range
         * check here.
         */
        fun actionGlobalAuthorFragment(authorId: String, counter: Int): NavDirections =
            NavPrivevoDirections.actionGlobalAuthorFragment(authorId, counter)

        fun actionGlobalSpeakerFragment(speakerId: String): NavDirections =
            NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

        /**
         * Unlike the library actions, mediaTypeFilterId has no default here and must always be
         * given.
         */
        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
            NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

        fun actionGlobalSettingsFragment(): NavDirections = NavPrivevoDirections.actionGlobalSettingsFragment()

        fun actionGlobalOfflineModeFragment(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeFragment()

        fun actionGlobalOfflineModeOff(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeOff()

        /**
         * Omitting the optional arguments forwards chapterUuid = null and
         * isReadThroughSwipeDirection = true.
         */
        fun actionGlobalReaderActivity(
            bookId: String,
            chapterUuid: String? = null,
            isReadThroughSwipeDirection: Boolean = true,
        ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, chapterUuid,
                isReadThroughSwipeDirection)

        fun actionGlobalPlayerActivity(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

        fun actionGlobalStartActivity(): NavDirections = NavPrivevoDirections.actionGlobalStartActivity()

        /**
         * Both values are required and non-null, and they are forwarded in the order coverUrl,
         * then title.
         */
        fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
            NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

        fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

        fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

        /**
         * Either argument may be left out on its own, and the other keeps its default.
         */
        fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

        fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

        fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
            NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

        fun actionGlobalBottomSheetSort(): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetSort()

        fun actionGlobalReviewsFragment(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

        /**
         * previousScreen is required but declared after three defaulted parameters. A caller that
         * omits any of those must pass previousScreen by name, as in
         * actionGlobalEditListTitleFragment(previousScreen = s).
         */
        fun actionGlobalEditListTitleFragment(
            listId: String? = null,
            title: String? = null,
            description: String? = null,
            previousScreen: String,
        ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, title, description,
                previousScreen)

        fun actionGlobalNewFeaturesDialog(): NavDirections = NavPrivevoDirections.actionGlobalNewFeaturesDialog()

        fun actionGlobalReturnBookFragment(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

        /**
         * Only bookId is required, and contextScreen and sourceScreen forward null when left out.
         */
        fun actionGlobalBottomSheetFastFeedback(
            bookId: String,
            contextScreen: String? = null,
            sourceScreen: String? = null,
        ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, contextScreen,
                sourceScreen)
    }
}

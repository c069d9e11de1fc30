/*
 * Builds NavDirections for leaving the personal book list screen using only global actions. Each
 * function forwards its arguments to the matching NavPrivevoDirections function and returns that
 * result unchanged. No action belongs to this screen alone, so every destination is reached
 * through a global action id. The class keeps no state, so calls may come in any order, and each
 * result is meant for NavController.navigate.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * With a private constructor, only the companion is used and there is never an instance.
 */
class PersonalBookListFragmentDirections private constructor() {
    companion object {
        /**
         * Each function forwards every argument to NavPrivevoDirections. A default declared here
         * replaces the one used when a caller omits the argument.
         */
        fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

        /**
         * showAll forwards true when omitted.
         */
        fun actionGlobalCategorySelection(showAll: Boolean = true): NavDirections =
            NavPrivevoDirections.actionGlobalCategorySelection(showAll)

        /**
         * With no arguments the call forwards (null, "BOOKS_AND_AUDIOBOOKS"). Since categoryId is
         * the first positional parameter, setting only the filter requires naming it.
         */
        fun actionGlobalLibraryFragmentSingle(categoryId: String? = null, mediaTypeFilterId: String =
                "BOOKS_AND_AUDIOBOOKS"): NavDirections =
            NavPrivevoDirections.actionGlobalLibraryFragmentSingle(categoryId, mediaTypeFilterId)

        /**
         * The defaults match the single-library action above, so both routes open on the same
         * filter when the caller passes nothing.
         */
        fun actionGlobalLibraryFragment(categoryId: String? = null, mediaTypeFilterId: String =
                "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(categoryId,
                mediaTypeFilterId)

        /**
         * The list route uses the same pair of defaults.
         */
        fun actionGlobalLibraryListFragment(categoryId: String? = null, mediaTypeFilterId: String =
                "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(categoryId,
                mediaTypeFilterId)

        fun actionGlobalInspirationFragment(): NavDirections = NavPrivevoDirections.actionGlobalInspirationFragment()

        fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
            NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

        fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

        /**
         * Only bookId is required, and previousScreen and sourceScreen forward null when omitted.
         * Because those two share a type, positional calls must keep their order.
         */
        fun actionGlobalBookInfoFragment(
            bookId: String,
            previousScreen: String? = null,
            sourceScreen: String? = null,
        ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, previousScreen, sourceScreen)

        /**
         * counter is required and forwarded unchanged, with no bounds checked here.
         */
        fun actionGlobalAuthorFragment(authorId: String, counter: Int): NavDirections =
            NavPrivevoDirections.actionGlobalAuthorFragment(authorId, counter)

        fun actionGlobalSpeakerFragment(speakerId: String): NavDirections =
            NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

        /**
         * mediaTypeFilterId is required here, unlike on the library actions.
         */
        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
            NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

        fun actionGlobalSettingsFragment(): NavDirections = NavPrivevoDirections.actionGlobalSettingsFragment()

        fun actionGlobalOfflineModeFragment(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeFragment()

        fun actionGlobalOfflineModeOff(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeOff()

        /**
         * Omitting the extras forwards a null chapterUuid and isReadThroughSwipeDirection = true.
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
         * coverUrl and title are both Strings, so swapping them still compiles, and named
         * arguments avoid that mistake.
         */
        fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
            NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

        fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

        fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

        /**
         * Each argument defaults on its own, and naming seriesId lets a caller pass it without
         * bookId.
         */
        fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

        fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

        /**
         * Both ids are required and non-null.
         */
        fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
            NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

        fun actionGlobalBottomSheetSort(): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetSort()

        fun actionGlobalReviewsFragment(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

        /**
         * previousScreen follows three defaulted parameters, so it must be passed by name whenever
         * any of them is left out.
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
         * contextScreen and sourceScreen forward null when omitted.
         */
        fun actionGlobalBottomSheetFastFeedback(
            bookId: String,
            contextScreen: String? = null,
            sourceScreen: String? = null,
        ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, contextScreen,
                sourceScreen)
    }
}

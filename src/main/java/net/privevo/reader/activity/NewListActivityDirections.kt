/*
 * Supplies code tied to the new-list activity with factories for the app's global navigation
 * actions. Each one simply returns the NavDirections that NavPrivevoDirections produces for the
 * same arguments, which is the value a NavController navigates with. A call takes ids or flags and
 * returns a NavDirections, keeping no state and needing no particular call order. The functions
 * and their defaults match DeveloperActivityDirections one for one.
 */
package net.privevo.reader.activity

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * A holder for global navigation actions only. The private constructor prevents instances, so
 * callers use the companion functions. Every function passes its arguments unchanged to
 * NavPrivevoDirections, so the defaults declared here are the ones that apply when a caller omits
 * an argument.
 */
class NewListActivityDirections private constructor() {
    companion object {
        /**
         * authorId and tab are both mandatory, and tab is forwarded without any range check.
         */
        fun actionGlobalAuthorFragment(
            authorId: String,
            tab: Int
        ): NavDirections = NavPrivevoDirections.actionGlobalAuthorFragment(authorId, tab)

        /**
         * source and sourceId fall back to null, so actionGlobalBookInfoFragment("b1") forwards
         * ("b1", null, null).
         */
        fun actionGlobalBookInfoFragment(
            bookId: String,
            source: String? = null,
            sourceId: String? = null
        ): NavDirections =
            NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, source, sourceId)

        fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
            NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

        /**
         * Each id defaults to an empty string, so naming just one works: bookId = "b2" forwards
         * ("b2", "").
         */
        fun actionGlobalBottomSheetAuthors(
            bookId: String = "",
            seriesId: String = ""
        ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections
                =
                NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

        /**
         * Only bookId is mandatory; the two nullable strings default to null.
         */
        fun actionGlobalBottomSheetFastFeedback(
            bookId: String,
            source: String? = null,
            feedbackType: String? = null
        ): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, source, feedbackType)

        fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

        fun actionGlobalBottomSheetSort(): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetSort()

        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

        /**
         * With no argument, true is forwarded.
         */
        fun actionGlobalCategorySelection(containsAllCategory: Boolean = true): NavDirections =
            NavPrivevoDirections.actionGlobalCategorySelection(containsAllCategory)

        /**
         * previousScreen is the only mandatory parameter, yet it comes after three defaulted ones.
         * A call that leaves any of those out must pass it by name:
         * actionGlobalEditListTitleFragment(previousScreen = "x") forwards (null, null, null,
         * "x").
         */
        fun actionGlobalEditListTitleFragment(
            listId: String? = null,
            title: String? = null,
            subtitle: String? = null,
            previousScreen: String
        ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(
            listId,
            title,
            subtitle,
            previousScreen
        )

        fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

        fun actionGlobalInspirationFragment(): NavDirections =
            NavPrivevoDirections.actionGlobalInspirationFragment()

        fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
            NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

        /**
         * This and the next two library actions share one signature, with mediaTypeFilterId
         * defaulting to "BOOKS_AND_AUDIOBOOKS". A bare call forwards (null,
         * "BOOKS_AND_AUDIOBOOKS").
         */
        fun actionGlobalLibraryFragment(
            screenName: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections =
            NavPrivevoDirections.actionGlobalLibraryFragment(screenName, mediaTypeFilterId)

        fun actionGlobalLibraryFragmentSingle(
            screenName: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections =
            NavPrivevoDirections.actionGlobalLibraryFragmentSingle(screenName, mediaTypeFilterId)

        fun actionGlobalLibraryListFragment(
            screenName: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections =
            NavPrivevoDirections.actionGlobalLibraryListFragment(screenName, mediaTypeFilterId)

        fun actionGlobalMyPrivevo(): NavDirections =
            NavPrivevoDirections.actionGlobalMyPrivevo()

        fun actionGlobalNewFeaturesDialog(): NavDirections =
            NavPrivevoDirections.actionGlobalNewFeaturesDialog()

        fun actionGlobalOfflineModeFragment(): NavDirections =
            NavPrivevoDirections.actionGlobalOfflineModeFragment()

        fun actionGlobalOfflineModeOff(): NavDirections =
            NavPrivevoDirections.actionGlobalOfflineModeOff()

        fun actionGlobalPlayerActivity(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

        /**
         * A call with only "42" forwards ("42", null, true), so isEbook must be given explicitly
         * to forward false.
         */
        fun actionGlobalReaderActivity(
            bookId: String,
            position: String? = null,
            isEbook: Boolean = true
        ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, position, isEbook)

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
         * mediaTypeFilterId has no default here, unlike the library actions, so every caller has
         * to provide it.
         */
        fun actionGlobalThemeFragment(
            themeId: String,
            mediaTypeFilterId: String
        ): NavDirections = NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

        fun actionGlobalToMgmFragment(): NavDirections =
            NavPrivevoDirections.actionGlobalToMgmFragment()

        /**
         * bookId is mandatory and reaches NavPrivevoDirections unchanged; nothing here rejects
         * blank ids.
         */
        fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
    }
}

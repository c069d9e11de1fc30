/*
 * Re-exposes the navigation graph's global actions under this fragment's directions class. Each
 * companion function builds a NavDirections by delegating to NavPrivevoDirections, and callers
 * then hand the result to a NavController. Nothing is cached or shared between calls, so the
 * functions can be called in any order and any number of times. Default values are applied here
 * before delegation, so a call that omits an argument passes the default shown in this file.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Holds no state and cannot be created; every function in the companion only forwards to the
 * matching global action in NavPrivevoDirections, passing the same arguments.
 */
class BottomSheetSortFragmentDirections private constructor() {
    companion object {
        fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

        fun actionGlobalInspirationFragment(): NavDirections = NavPrivevoDirections.actionGlobalInspirationFragment()

        fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

        /**
         * The series id is a non-null String with no default, so every caller must supply one.
         */
        fun actionGlobalSeriesFragment(
            seriesId: String
        ): NavDirections = NavPrivevoDirections.actionGlobalSeriesFragment(
            seriesId
        )

        /**
         * The three library actions share the same defaults: a call with no arguments forwards a
         * null sourceScreen and the filter id "BOOKS_AND_AUDIOBOOKS".
         */
        fun actionGlobalLibraryFragmentSingle(
            sourceScreen: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragmentSingle(
            sourceScreen, mediaTypeFilterId
        )

        /**
         * Same parameters and defaults as the single variant; only the target action differs.
         */
        fun actionGlobalLibraryFragment(
            sourceScreen: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(
            sourceScreen, mediaTypeFilterId
        )

        fun actionGlobalLibraryListFragment(
            sourceScreen: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(
            sourceScreen, mediaTypeFilterId
        )

        /**
         * Example: actionGlobalReaderActivity("b1") forwards ("b1", null, true), so the intro flag
         * stays on unless false is passed explicitly.
         */
        fun actionGlobalReaderActivity(
            bookId: String,
            chapterId: String? = null,
            showIntro: Boolean = true
        ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(
            bookId, chapterId, showIntro
        )

        /**
         * Unlike the library actions, the media type filter has no default here, so every caller
         * must pass it.
         */
        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
            NavPrivevoDirections.actionGlobalThemeFragment(
                themeId,
                mediaTypeFilterId
            )

        fun actionGlobalPlayerActivity(bookId: String): NavDirections = NavPrivevoDirections.actionGlobalPlayerActivity(
            bookId
        )

        fun actionGlobalToReengagementFragment(
            bookId: String
        ): NavDirections = NavPrivevoDirections.actionGlobalToReengagementFragment(
            bookId
        )

        fun actionGlobalReturnBookFragment(
            bookId: String
        ): NavDirections = NavPrivevoDirections.actionGlobalReturnBookFragment(
            bookId
        )

        fun actionGlobalSettingsFragment(): NavDirections = NavPrivevoDirections.actionGlobalSettingsFragment()

        /**
         * The book id is passed by name, so this call binds to the target's bookId parameter even
         * if that parameter's position changes.
         */
        fun actionGlobalReviewsFragment(bookId: String): NavDirections = NavPrivevoDirections.actionGlobalReviewsFragment(
            bookId = bookId
        )

        fun actionGlobalStartActivity(): NavDirections = NavPrivevoDirections.actionGlobalStartActivity()

        fun actionGlobalOfflineModeOff(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeOff()

        fun actionGlobalOfflineModeFragment(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeFragment()

        /**
         * Omitting the argument forwards true.
         */
        fun actionGlobalCategorySelection(showAll: Boolean = true): NavDirections = NavPrivevoDirections.actionGlobalCategorySelection(
            showAll
        )

        fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(
            contextScreen
        )

        fun actionGlobalBottomSheetSort(): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetSort()

        /**
         * Both arguments are Strings passed positionally, so swapping cover URL and title at a
         * call site would still compile.
         */
        fun actionGlobalLargeBookCoverActivity(
            coverUrl: String,
            title: String
        ): NavDirections = NavPrivevoDirections.actionGlobalLargeBookCoverActivity(
            coverUrl, title
        )

        fun actionGlobalSpeakerFragment(speakerId: String): NavDirections = NavPrivevoDirections.actionGlobalSpeakerFragment(
            speakerId
        )

        /**
         * The Int position is forwarded unchanged; no range check is made here.
         */
        fun actionGlobalAuthorFragment(
            authorId: String,
            position: Int
        ): NavDirections = NavPrivevoDirections.actionGlobalAuthorFragment(
            authorId, position
        )

        fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

        fun actionGlobalNewFeaturesDialog(): NavDirections = NavPrivevoDirections.actionGlobalNewFeaturesDialog()

        fun actionGlobalEditListTitleFragment(
            listId: String? = null,
            title: String? = null,
            description: String? = null,
            previousScreen: String
        ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(
            listId = listId,
            title = title,
            previousScreen = previousScreen
        )

        /**
         * Only bookId is required; both origin fields default to null and are forwarded as they
         * are.
         */
        fun actionGlobalBottomSheetFastFeedback(
            bookId: String,
            fromScreen: String? = null,
            fromId: String? = null
        ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(
            bookId,
            fromScreen,
            fromId
        )

        /**
         * listId and title are both Strings passed positionally, so their order at the call site
         * must match.
         */
        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(
                listId,
                title
            )

        fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetAuthors(
            bookId, seriesId
        )

        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetSpeakers(
            bookId
        )

        /**
         * Both ids are required and passed by name to the target.
         */
        fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
            NavPrivevoDirections.actionGlobalBookToListsFragment(
                bookId = bookId,
                listId = listId,
            )

        /**
         * This action takes the same arguments as the fast-feedback action: a required book id and
         * two nullable origin fields defaulting to null.
         */
        fun actionGlobalBookInfoFragment(
            bookId: String,
            fromScreen: String? = null,
            fromId: String? = null,
        ): NavDirections =
            NavPrivevoDirections.actionGlobalBookInfoFragment(
                bookId,
                fromScreen,
                fromId,
            )
    }
}

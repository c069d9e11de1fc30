/*
 * Exposes global navigation actions through companion functions, and each one passes its arguments
 * unchanged to the function of the same name on NavPrivevoDirections and returns its result. The
 * private constructor means the class is never instantiated, so callers use the companion
 * functions directly. Defaults declared here, such as null, empty strings, true and
 * "BOOKS_AND_AUDIOBOOKS", are filled in before forwarding. A caller who omits an argument
 * therefore sends this file's default, whatever NavPrivevoDirections may declare.
 */
package net.privevo.reader.fragment

import net.privevo.reader.NavPrivevoDirections

/**
 * Silences unused-declaration warnings for the whole class.
 */
@Suppress("UNUSED")
class BottomSheetNewFeaturesInReleaseFragmentDirections private constructor() {
    companion object {
        /**
         * Here contextScreen is an Int, while actionGlobalBottomSheetMediaFilter takes
         * contextScreen as a String.
         */
        fun actionGlobalAuthorFragment(authorId: String, contextScreen: Int) =
            NavPrivevoDirections.actionGlobalAuthorFragment(authorId, contextScreen)

        /**
         * If omitted, sort and categoryId are forwarded as null.
         */
        fun actionGlobalBookInfoFragment(bookId: String, sort: String? = null, categoryId: String? = null) =
            NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, sort, categoryId)

        fun actionGlobalBookToListsFragment(bookId: String, listId: String) =
            NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

        /**
         * Both ids default to empty strings, not null, so an omitted id reaches the target as "".
         */
        fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = "") =
            NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String) =
            NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

        /**
         * If omitted, currentFilter and currentSort are forwarded as null.
         */
        fun actionGlobalBottomSheetFastFeedback(bookId: String, currentFilter: String? = null, currentSort: String? = null) =
            NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, currentFilter, currentSort)

        /**
         * Takes contextScreen as a String, unlike the Int used by actionGlobalAuthorFragment.
         */
        fun actionGlobalBottomSheetMediaFilter(contextScreen: String) = NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

        fun actionGlobalBottomSheetSort() = NavPrivevoDirections.actionGlobalBottomSheetSort()

        fun actionGlobalBottomSheetSpeakers(bookId: String = "") = NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

        /**
         * multiSelect is true unless the caller passes false.
         */
        fun actionGlobalCategorySelection(multiSelect: Boolean = true) =
            NavPrivevoDirections.actionGlobalCategorySelection(multiSelect)

        /**
         * previousScreen is required but comes after three optional parameters, so a caller that
         * sets only previousScreen must pass it as a named argument, e.g.
         * actionGlobalEditListTitleFragment(previousScreen = x).
         */
        fun actionGlobalEditListTitleFragment(
            customListId: String? = null,
            customListTitle: String? = null,
            customListDescription: String? = null,
            previousScreen: String
        ) =
            NavPrivevoDirections.actionGlobalEditListTitleFragment(
                customListId,
                customListTitle,
                customListDescription,
                previousScreen
            )

        fun actionGlobalHome() = NavPrivevoDirections.actionGlobalHome()

        fun actionGlobalInspirationFragment() = NavPrivevoDirections.actionGlobalInspirationFragment()

        fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String) =
            NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

        /**
         * This function and the two below share the default mediaTypeFilterId
         * "BOOKS_AND_AUDIOBOOKS". If that default changes, all three must be kept in step.
         */
        fun actionGlobalLibraryFragment(categoryId: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS") =
            NavPrivevoDirections.actionGlobalLibraryFragment(categoryId, mediaTypeFilterId)

        fun actionGlobalLibraryFragmentSingle(categoryId: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS") =
            NavPrivevoDirections.actionGlobalLibraryFragmentSingle(categoryId, mediaTypeFilterId)

        fun actionGlobalLibraryListFragment(categoryId: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS") =
            NavPrivevoDirections.actionGlobalLibraryListFragment(categoryId, mediaTypeFilterId)

        fun actionGlobalMyPrivevo() = NavPrivevoDirections.actionGlobalMyPrivevo()

        fun actionGlobalNewFeaturesDialog() = NavPrivevoDirections.actionGlobalNewFeaturesDialog()

        fun actionGlobalOfflineModeFragment() = NavPrivevoDirections.actionGlobalOfflineModeFragment()

        fun actionGlobalOfflineModeOff() = NavPrivevoDirections.actionGlobalOfflineModeOff()

        fun actionGlobalPlayerActivity(bookId: String) = NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

        /**
         * When omitted, chapterId is forwarded as null and resume as true.
         */
        fun actionGlobalReaderActivity(bookId: String, chapterId: String? = null, resume: Boolean = true) =
            NavPrivevoDirections.actionGlobalReaderActivity(bookId, chapterId, resume)

        fun actionGlobalReturnBookFragment(bookId: String) = NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

        fun actionGlobalReviewsFragment(bookId: String) = NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

        fun actionGlobalSeriesFragment(seriesId: String) = NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

        fun actionGlobalSettingsFragment() = NavPrivevoDirections.actionGlobalSettingsFragment()

        fun actionGlobalSpeakerFragment(speakerId: String) = NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

        fun actionGlobalStartActivity() = NavPrivevoDirections.actionGlobalStartActivity()

        /**
         * Unlike the library actions, mediaTypeFilterId has no default here and must always be
         * supplied.
         */
        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String) =
            NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

        fun actionGlobalToMgmFragment() = NavPrivevoDirections.actionGlobalToMgmFragment()

        fun actionGlobalToReengagementFragment(bookId: String) = NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
    }
}

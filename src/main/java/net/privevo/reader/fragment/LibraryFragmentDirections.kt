/*
 * Produces NavDirections objects for navigating away from the library screen. The companion
 * exposes one factory per destination, and each call returns a directions object whose action id
 * and argument Bundle the navigation controller reads. Any default declared here is the value
 * forwarded when a caller omits that argument, because each forwarding call passes every parameter
 * explicitly.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R

/**
 * The private constructor leaves the companion as the only way in, and the class itself holds no
 * state.
 */
class LibraryFragmentDirections private constructor() {
    companion object {

        /**
         * This is the one action local to this screen. Every other entry forwards to
         * NavPrivevoDirections with the same arguments.
         */
        fun actionLibraryFragmentToBookListFragment(
            bookListId: String? = null,
            listType: String? = null
        ): NavDirections = ActionLibraryFragmentToBookListFragment(bookListId, listType)

        fun actionGlobalHome() = NavPrivevoDirections.actionGlobalHome()

        fun actionGlobalMyPrivevo() = NavPrivevoDirections.actionGlobalMyPrivevo()

        fun actionGlobalSettingsFragment() = NavPrivevoDirections.actionGlobalSettingsFragment()

        fun actionGlobalInspirationFragment() =
            NavPrivevoDirections.actionGlobalInspirationFragment()

        /**
         * The default filter id is the same literal LibraryFragmentArgs falls back to when its
         * Bundle lacks the key. Changing one without the other gives callers that omit the
         * argument a different filter from arguments that never set it.
         */
        fun actionGlobalLibraryListFragment(
            categoryId: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ) = NavPrivevoDirections.actionGlobalLibraryListFragment(categoryId, mediaTypeFilterId)

        fun actionGlobalLibraryFragment(
            categoryId: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ) = NavPrivevoDirections.actionGlobalLibraryFragment(categoryId, mediaTypeFilterId)

        /**
         * Takes the same two arguments, with the same defaults, as the two library actions above.
         */
        fun actionGlobalLibraryFragmentSingle(
            categoryId: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ) =
            NavPrivevoDirections.actionGlobalLibraryFragmentSingle(categoryId, mediaTypeFilterId)

        fun actionGlobalBottomSheetSort() = NavPrivevoDirections.actionGlobalBottomSheetSort()

        fun actionGlobalBottomSheetMediaFilter(contextScreen: String) =
            NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

        fun actionGlobalBookToListsFragment(bookId: String, listId: String) =
            NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

        /**
         * A call with only bookId forwards a null source and fromStart = true.
         */
        fun actionGlobalReaderActivity(
            bookId: String,
            source: String? = null,
            fromStart: Boolean = true
        ) =
            NavPrivevoDirections.actionGlobalReaderActivity(bookId, source, fromStart)

        fun actionGlobalPlayerActivity(bookId: String) =
            NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

        fun actionGlobalBookInfoFragment(
            bookId: String,
            source: String? = null,
            sourceId: String? = null
        ) =
            NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, source, sourceId)

        /**
         * Same three parameters as the book info action, with the same null defaults.
         */
        fun actionGlobalBottomSheetFastFeedback(
            bookId: String, source: String? = null,
            sourceId: String? = null
        ) =
            NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, source, sourceId)

        fun actionGlobalOfflineModeOff() = NavPrivevoDirections.actionGlobalOfflineModeOff()

        fun actionGlobalStartActivity() =
            NavPrivevoDirections.actionGlobalStartActivity()

        /**
         * previousScreen is required yet comes last, so a caller that skips the nullable list
         * fields must name it, e.g. actionGlobalEditListTitleFragment(previousScreen = x).
         */
        fun actionGlobalEditListTitleFragment(
            listId: String? = null, listTitle: String? = null,
            listDescription: String? = null, previousScreen: String
        ) =
            NavPrivevoDirections.actionGlobalEditListTitleFragment(
                listId,
                listTitle,
                listDescription,
                previousScreen
            )

        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String) =
            NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

        fun actionGlobalReviewsFragment(bookId: String) =
            NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

        fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String) =
            NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

        fun actionGlobalAuthorFragment(
            authorId: String,
            position: Int
        ) = NavPrivevoDirections.actionGlobalAuthorFragment(authorId, position)

        /**
         * A call with no argument forwards selected = true.
         */
        fun actionGlobalCategorySelection(selected: Boolean = true) =
            NavPrivevoDirections.actionGlobalCategorySelection(selected)

        fun actionGlobalSpeakerFragment(speakerId: String) =
            NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

        fun actionGlobalOfflineModeFragment() =
            NavPrivevoDirections.actionGlobalOfflineModeFragment()

        fun actionGlobalNewFeaturesDialog() =
            NavPrivevoDirections.actionGlobalNewFeaturesDialog()

        fun actionGlobalReturnBookFragment(bookId: String) =
            NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

        fun actionGlobalToMgmFragment() =
            NavPrivevoDirections.actionGlobalToMgmFragment()

        fun actionGlobalSeriesFragment(seriesId: String) =
            NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

        /**
         * Both ids default to empty strings rather than null, so a caller passing only seriesId
         * forwards bookId = "".
         */
        fun actionGlobalBottomSheetAuthors(
            bookId: String = "",
            seriesId: String = ""
        ) =
            NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String) =
            NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

        fun actionGlobalToReengagementFragment(bookId: String) =
            NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

        /**
         * As with the authors sheet, an omitted bookId is forwarded as an empty string.
         */
        fun actionGlobalBottomSheetSpeakers(bookId: String = "") =
            NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)
    }

    /**
     * Being a data class, two instances with equal bookListId and listType compare equal, and
     * every instance carries the same action id.
     */
    private data class ActionLibraryFragmentToBookListFragment(
        val bookListId: String? = null,
        val listType: String? = null
    ) : NavDirections {
        override val actionId = R.id.action_library_fragment_to_book_list_fragment
        /**
         * Each read builds a new Bundle. Both keys are put even when their values are null, so the
         * receiving side finds the keys present with null values.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("bookListId", bookListId)
                result.putString("listType", listType)
                return result
            }
    }
}

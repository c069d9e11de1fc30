/*
 * Builds the NavDirections objects that navigation from this screen uses. Global actions pass
 * straight through to NavPrivevoDirections with the same parameters and defaults. The four local
 * actions each create one of the private data classes below. Each of those classes pairs a fixed
 * action id from R.id with a Bundle of string arguments under fixed keys, which the navigation
 * library reads when the direction is navigated. The class has a private constructor, so callers
 * reach everything through the companion.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R

class MyPrivevoFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

        fun actionGlobalOfflineModeFragment(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeFragment()

        fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

        /**
         * Defers to NavPrivevoDirections so this screen builds the same global action, with the
         * same defaults, as every other screen. Omitting the filter sends "BOOKS_AND_AUDIOBOOKS".
         */
        fun actionGlobalLibraryFragment(searchQuery: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(searchQuery, mediaTypeFilterId)

        /**
         * Takes the same parameters and defaults as actionGlobalLibraryFragment but delegates to a
         * separate global action.
         */
        fun actionGlobalLibraryFragmentSingle(searchQuery: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragmentSingle(searchQuery, mediaTypeFilterId)

        /**
         * The first argument here is filteredLanguages rather than a search query; it may be null
         * while the filter still defaults to "BOOKS_AND_AUDIOBOOKS".
         */
        fun actionGlobalLibraryListFragment(filteredLanguages: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(filteredLanguages, mediaTypeFilterId)

        fun actionGlobalInspirationFragment(): NavDirections = NavPrivevoDirections.actionGlobalInspirationFragment()

        fun actionGlobalSettingsFragment(): NavDirections = NavPrivevoDirections.actionGlobalSettingsFragment()

        fun actionGlobalNewFeaturesDialog(): NavDirections = NavPrivevoDirections.actionGlobalNewFeaturesDialog()

        fun actionGlobalOfflineModeOff(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeOff()

        fun actionGlobalPlayerActivity(bookId: String): NavDirections = NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

        fun actionGlobalToReengagementFragment(bookId: String): NavDirections = NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

        fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

        /**
         * previousScreen has no default and follows three defaulted parameters, so a caller that
         * skips any of those must pass it by name, e.g.
         * actionGlobalEditListTitleFragment(previousScreen = screen).
         */
        fun actionGlobalEditListTitleFragment(bookId: String? = null, listId: String? = null, title: String? = null, previousScreen: String): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(bookId, listId, title, previousScreen)

        fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections = NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

        fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections = NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

        fun actionGlobalStartActivity(): NavDirections = NavPrivevoDirections.actionGlobalStartActivity()

        fun actionGlobalReturnBookFragment(bookId: String): NavDirections = NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

        fun actionGlobalAuthorFragment(authorId: String, containerId: Int): NavDirections = NavPrivevoDirections.actionGlobalAuthorFragment(authorId, containerId)

        fun actionGlobalSeriesFragment(seriesId: String): NavDirections = NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

        fun actionGlobalBottomSheetSort(): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetSort()

        /**
         * Only bookId is required; previousScreen and source both default to null and are
         * forwarded as given.
         */
        fun actionGlobalBookInfoFragment(bookId: String, previousScreen: String? = null, source: String? = null): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, previousScreen, source)

        /**
         * Callers that omit openedFromTitlePage get true, so a launch from anywhere other than the
         * title page must pass false explicitly.
         */
        fun actionGlobalReaderActivity(bookId: String, previousScreen: String? = null, openedFromTitlePage: Boolean = true): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, previousScreen, openedFromTitlePage)

        /**
         * Unlike the library actions, both arguments are required here, so no media filter default
         * applies.
         */
        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections = NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

        fun actionGlobalReviewsFragment(bookId: String): NavDirections = NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

        fun actionGlobalSpeakerFragment(speakerId: String): NavDirections = NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

        /**
         * The default is an empty string rather than null, so the forwarded bookId is never null.
         */
        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

        fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

        /**
         * Omitting the argument requests multi-selection; single selection needs an explicit
         * false.
         */
        fun actionGlobalCategorySelection(isMultiSelection: Boolean = true): NavDirections = NavPrivevoDirections.actionGlobalCategorySelection(isMultiSelection)

        fun actionGlobalBottomSheetFastFeedback(bookId: String, previousScreen: String? = null, feedback: String? = null): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, previousScreen, feedback)

        fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

        /**
         * The myPrivevoFragment* actions are local to this fragment, so navigating with them only
         * resolves while it is the current destination.
         */
        fun myPrivevoFragmentToFavoriteAuthorsFragment(id: String? = null): NavDirections = MyPrivevoFragmentToFavoriteAuthorsFragment(id)

        /**
         * Requires a non-null id, unlike the favorite-authors action, where id may be null.
         */
        fun myPrivevoFragmentToFavoriteSeriesFragment(id: String): NavDirections = MyPrivevoFragmentToFavoriteSeriesFragment(id)

        fun myPrivevoFragmentToBookListFragment(bookListId: String? = null, listType: String? = null): NavDirections = MyPrivevoFragmentToBookListFragment(bookListId, listType)

        /**
         * Takes the same arguments as actionGlobalEditListTitleFragment, including the required
         * trailing previousScreen, but uses this fragment's local action id instead of a global
         * one.
         */
        fun myPrivevoFragmentToListNameFragment(bookId: String? = null, listId: String? = null, title: String? = null, previousScreen: String): NavDirections = MyPrivevoFragmentToListNameFragment(bookId, listId, title, previousScreen)
    }

    /**
     * As a data class, two directions with the same id compare equal and share a hash code.
     */
    private data class MyPrivevoFragmentToFavoriteAuthorsFragment(
        val id: String? = null
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.my_privevo_fragment_to_favorite_authors_fragment

        /**
         * A new Bundle is built on each read, so changing a returned Bundle has no effect on later
         * reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null id is still written under the key "id", with a null value.
                result.putString("id", this.id)
                return result
            }
    }

    private data class MyPrivevoFragmentToFavoriteSeriesFragment(
        val id: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.my_privevo_fragment_to_favorite_series_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // id is non-null in this class, so the key always carries a string.
                result.putString("id", this.id)
                return result
            }
    }

    private data class MyPrivevoFragmentToBookListFragment(
        val bookListId: String? = null,
        val listType: String? = null
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.my_privevo_fragment_to_book_list_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both keys are always written, with null values when the arguments were omitted.
                result.putString("bookListId", this.bookListId)
                result.putString("listType", this.listType)
                return result
            }
    }

    private data class MyPrivevoFragmentToListNameFragment(
        val bookId: String? = null,
        val listId: String? = null,
        val title: String? = null,
        val previousScreen: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.my_privevo_fragment_to_list_name_fragment

        override val arguments: Bundle
            get() {
                // All four keys are written on every read; previousScreen is the only one
                // guaranteed to be non-null.
                val result = Bundle()
                result.putString("bookId", this.bookId)
                result.putString("listId", this.listId)
                result.putString("title", this.title)
                result.putString("previousScreen", this.previousScreen)
                return result
            }
    }
}

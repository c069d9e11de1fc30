/*
 * Produces the NavDirections that the data-deletion info screen needs to jump to any of the
 * graph's global destinations, from book and author pages to the reader, the player and list
 * editing. Each request passes through one companion function into NavPrivevoDirections, and the
 * result is returned without being inspected or changed. Nothing is stored, so repeated or
 * reordered calls all behave the same.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * This class cannot be instantiated because its constructor is private. It holds the same set of
 * global actions as the other screen direction holders, each a plain pass-through to
 * NavPrivevoDirections. Keep the parameter lists and defaults identical to that object, because
 * nothing here adapts or validates the values.
 */
class UserDataDeleteInfoFragmentDirections private constructor() {
    /**
     * The companion makes each action reachable as
     * UserDataDeleteInfoFragmentDirections.actionGlobalX() without an instance.
     */
    companion object {
        public fun actionGlobalAuthorFragment(authorId: String, currentTabPosition: Int): NavDirections =
            NavPrivevoDirections.actionGlobalAuthorFragment(authorId, currentTabPosition)

        /**
         * source and sourceId are nullable and default to null, so
         * actionGlobalBookInfoFragment("b1", "s") forwards ("b1", "s", null).
         */
        public fun actionGlobalBookInfoFragment(
            bookId: String,
            source: String? = null,
            sourceId: String? = null,
        ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, source, sourceId)

        public fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
            NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

        /**
         * Omitted ids become empty strings, never null, because both parameters are declared
         * non-nullable.
         */
        public fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

        public fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

        public fun actionGlobalBottomSheetFastFeedback(
            bookId: String,
            source: String? = null,
            sourceId: String? = null,
        ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, source,
            sourceId)

        public fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

        public fun actionGlobalBottomSheetSort(): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetSort()

        /**
         * As with the authors sheet, leaving out bookId forwards an empty string instead of null.
         */
        public fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

        public fun actionGlobalCategorySelection(showAll: Boolean = true): NavDirections =
            NavPrivevoDirections.actionGlobalCategorySelection(showAll)

        /**
         * The three nullable fields default to null, but previousScreen has no default. Since it
         * is declared last, a call that leaves out the others must pass it by name, for example
         * previousScreen = "settings".
         */
        public fun actionGlobalEditListTitleFragment(
            listId: String? = null,
            listTitle: String? = null,
            listDescription: String? = null,
            previousScreen: String,
        ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, listTitle,
            listDescription, previousScreen)

        public fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

        public fun actionGlobalInspirationFragment(): NavDirections =
            NavPrivevoDirections.actionGlobalInspirationFragment()

        public fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections
                = NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

        /**
         * mediaTypeFilterId falls back to the literal "BOOKS_AND_AUDIOBOOKS", which is also
         * written out in the next two library actions. Keep the three in step when changing it.
         */
        public fun actionGlobalLibraryFragment(categoryId: String? = null,
                mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
                NavPrivevoDirections.actionGlobalLibraryFragment(categoryId, mediaTypeFilterId)

        public fun actionGlobalLibraryFragmentSingle(categoryId: String? = null,
                mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
                NavPrivevoDirections.actionGlobalLibraryFragmentSingle(categoryId, mediaTypeFilterId)

        public fun actionGlobalLibraryListFragment(categoryId: String? = null,
                mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
                NavPrivevoDirections.actionGlobalLibraryListFragment(categoryId, mediaTypeFilterId)

        public fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

        public fun actionGlobalNewFeaturesDialog(): NavDirections =
            NavPrivevoDirections.actionGlobalNewFeaturesDialog()

        public fun actionGlobalOfflineModeFragment(): NavDirections =
            NavPrivevoDirections.actionGlobalOfflineModeFragment()

        public fun actionGlobalOfflineModeOff(): NavDirections =
            NavPrivevoDirections.actionGlobalOfflineModeOff()

        /**
         * The player action takes only a bookId, with no default, so it cannot be built without
         * one.
         */
        public fun actionGlobalPlayerActivity(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

        /**
         * sourceScreen defaults to null and resumeReading to true, so only callers that want a
         * fresh start need to pass false.
         */
        public fun actionGlobalReaderActivity(
            bookId: String,
            sourceScreen: String? = null,
            resumeReading: Boolean = true,
        ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, sourceScreen,
            resumeReading)

        public fun actionGlobalReturnBookFragment(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

        public fun actionGlobalReviewsFragment(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

        public fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
            NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

        public fun actionGlobalSettingsFragment(): NavDirections =
            NavPrivevoDirections.actionGlobalSettingsFragment()

        public fun actionGlobalSpeakerFragment(speakerId: String): NavDirections =
            NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

        public fun actionGlobalStartActivity(): NavDirections =
            NavPrivevoDirections.actionGlobalStartActivity()

        /**
         * Both values are mandatory here, including mediaTypeFilterId, which the library actions
         * above leave optional.
         */
        public fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections
                = NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

        public fun actionGlobalToMgmFragment(): NavDirections =
            NavPrivevoDirections.actionGlobalToMgmFragment()

        /**
         * Like the other single-id actions, bookId is forwarded unchanged, and no blank or format
         * check is done in this holder.
         */
        public fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
    }
}

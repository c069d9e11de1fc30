/*
 * Builds the NavDirections objects the account screen uses to reach destinations that the whole
 * navigation graph shares, such as book details, the reader, the player, library lists and bottom
 * sheets. A call from the screen enters one companion function and goes straight into
 * NavPrivevoDirections, and the object it returns comes back untouched, ready to hand to a
 * navigation controller. No state is kept between calls, so they can be made in any order and as
 * often as needed.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Because the constructor is private, this class is never instantiated. It only groups the
 * companion functions, and each one forwards its arguments unchanged and in the same order to
 * NavPrivevoDirections. A signature change there must be mirrored here, or this screen's calls stop
 * compiling.
 */
class UserAccountFragmentDirections private constructor() {
    /**
     * Because these functions sit in a companion, they are called on the class name, as in
     * UserAccountFragmentDirections.actionGlobalHome().
     */
    companion object {
        /**
         * Both arguments are required, and currentTabPosition gets no range check here, so a
         * negative or out-of-range position reaches NavPrivevoDirections exactly as given.
         */
        public fun actionGlobalAuthorFragment(authorId: String, currentTabPosition: Int): NavDirections =
            NavPrivevoDirections.actionGlobalAuthorFragment(authorId, currentTabPosition)

        /**
         * Only bookId is mandatory, so a call like actionGlobalBookInfoFragment("b1") forwards
         * ("b1", null, null).
         */
        public fun actionGlobalBookInfoFragment(
            bookId: String,
            source: String? = null,
            sourceId: String? = null,
        ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, source, sourceId)

        public fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
            NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

        /**
         * The parameters are non-nullable, so their defaults are empty strings rather than null,
         * and a call with no arguments forwards ("", "").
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

        public fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

        /**
         * When the argument is omitted, showAll = true is forwarded, so the non-default case needs
         * an explicit false.
         */
        public fun actionGlobalCategorySelection(showAll: Boolean = true): NavDirections =
            NavPrivevoDirections.actionGlobalCategorySelection(showAll)

        /**
         * previousScreen is required but comes after three defaulted parameters, so a caller that
         * skips the optional ones must name it, as in
         * actionGlobalEditListTitleFragment(previousScreen = "x"). A positional call must supply
         * all four values.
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
         * The default "BOOKS_AND_AUDIOBOOKS" is a literal that is repeated in the two library
         * actions below, so changing it here alone would leave those two on the old value.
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

        public fun actionGlobalPlayerActivity(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

        /**
         * A bare call actionGlobalReaderActivity("b1") forwards ("b1", null, true), so
         * resumeReading stays on unless false is passed.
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
         * Unlike the library actions, this one gives mediaTypeFilterId no default, so every caller
         * must supply it.
         */
        public fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections
                = NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

        public fun actionGlobalToMgmFragment(): NavDirections =
            NavPrivevoDirections.actionGlobalToMgmFragment()

        public fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
    }
}

/*
 * Produces NavDirections for the global destinations available from the reading language screen.
 * Each companion function passes its arguments to the NavPrivevoDirections function of the same
 * name and returns what that function builds, for the caller to give to a NavController. Nothing
 * is stored between calls, so any call can be made at any time.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Cannot be instantiated. Every call is passed unchanged to NavPrivevoDirections, so parameter
 * order, nullability and defaults must match those there.
 */
class ReadingLanguageFragmentDirections private constructor() {
    companion object {
        
        /**
         * tabIndex is forwarded as given. An index that is negative or too large is not rejected
         * here.
         */
        fun actionGlobalAuthorFragment(authorId: String, tabIndex: Int): NavDirections =
            NavPrivevoDirections.actionGlobalAuthorFragment(authorId, tabIndex)

        
        /**
         * bookId is the only required argument. For example, ("b2") is forwarded as ("b2", null,
         * null).
         */
        fun actionGlobalBookInfoFragment(
            bookId: String,
            contextScreen: String? = null,
            previousScreen: String? = null
        ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, contextScreen,
            previousScreen)

        
        fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
            NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

        
        /**
         * Both ids default, so a caller can pass just one of them by name, and the other then
         * takes its default.
         */
        fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""):
            NavDirections = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

        
        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String):
            NavDirections = NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId,
            title)

        
        /**
         * Like the book info call, the two screen names are optional and default to null, while
         * bookId must be given.
         */
        fun actionGlobalBottomSheetFastFeedback(
            bookId: String,
            contextScreen: String? = null,
            previousScreen: String? = null
        ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId,
            contextScreen, previousScreen)

        
        /**
         * contextScreen is required here even though it is optional in the book info and feedback
         * calls.
         */
        fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

        
        fun actionGlobalBottomSheetSort(): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetSort()

        
        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

        
        /**
         * If the argument is omitted, true is forwarded. Callers that want false must pass it.
         */
        fun actionGlobalCategorySelection(showAll: Boolean = true): NavDirections =
            NavPrivevoDirections.actionGlobalCategorySelection(showAll)

        
        /**
         * The required previousScreen comes after three optional parameters, so a caller that
         * leaves any of those out has to name it. For example, (previousScreen = "lists") forwards
         * (null, null, null, "lists").
         */
        fun actionGlobalEditListTitleFragment(
            listId: String? = null,
            title: String? = null,
            contextScreen: String? = null,
            previousScreen: String
        ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, title,
            contextScreen, previousScreen)

        
        /**
         * Functions without parameters, such as this one, forward nothing, so their result comes
         * entirely from NavPrivevoDirections.
         */
        fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

        
        fun actionGlobalInspirationFragment(): NavDirections =
            NavPrivevoDirections.actionGlobalInspirationFragment()

        
        fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
            NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

        
        /**
         * If mediaTypeFilterId is left out, "BOOKS_AND_AUDIOBOOKS" is sent, and if listId is left
         * out, null is sent. So ("l1") becomes ("l1", "BOOKS_AND_AUDIOBOOKS").
         */
        fun actionGlobalLibraryFragment(listId: String? = null, mediaTypeFilterId: String =
                "BOOKS_AND_AUDIOBOOKS"): NavDirections =
            NavPrivevoDirections.actionGlobalLibraryFragment(listId, mediaTypeFilterId)

        
        /**
         * The parameters and defaults match actionGlobalLibraryFragment. The only difference is
         * which NavPrivevoDirections function is called.
         */
        fun actionGlobalLibraryFragmentSingle(listId: String? = null, mediaTypeFilterId: String =
                "BOOKS_AND_AUDIOBOOKS"): NavDirections =
            NavPrivevoDirections.actionGlobalLibraryFragmentSingle(listId, mediaTypeFilterId)

        
        /**
         * The third library variant has the same defaults. A change to either default should be
         * made in all three library functions here.
         */
        fun actionGlobalLibraryListFragment(listId: String? = null, mediaTypeFilterId: String =
                "BOOKS_AND_AUDIOBOOKS"): NavDirections =
            NavPrivevoDirections.actionGlobalLibraryListFragment(listId, mediaTypeFilterId)

        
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
         * A call that gives only a bookId forwards location null and autoStart true. For example,
         * ("b2") becomes ("b2", null, true).
         */
        fun actionGlobalReaderActivity(
            bookId: String,
            location: String? = null,
            autoStart: Boolean = true
        ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, location,
            autoStart)

        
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
         * Unlike the library calls, mediaTypeFilterId has no default here, so both ids must be
         * passed.
         */
        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
            NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

        
        fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

        
        /**
         * bookId is non-null and required, just as it is for the return, reviews and player
         * actions above.
         */
        fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
    }
}

/*
 * Builds androidx NavDirections for the global destinations that can be reached from the privacy
 * screen. Each companion function returns the result of the matching NavPrivevoDirections call,
 * and the caller hands that result to a NavController to navigate. No state is held between calls,
 * so they can be made in any order and more than once.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Cannot be instantiated. The companion forwards each call unchanged to NavPrivevoDirections, so
 * parameter order, nullability and defaults here must stay in step with those there.
 */
class PrivacyFragmentDirections private constructor() {
    companion object {
        
        /**
         * tabIndex is passed on with no range check here, so a value outside the target's tabs is
         * not caught at this point.
         */
        fun actionGlobalAuthorFragment(authorId: String, tabIndex: Int): NavDirections =
            NavPrivevoDirections.actionGlobalAuthorFragment(authorId, tabIndex)

        
        /**
         * Only bookId is required. For example, actionGlobalBookInfoFragment("b1") forwards ("b1",
         * null, null), with both screen names left null.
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
         * Both ids have defaults, so a caller can name only the one it has, as in seriesId = "s1",
         * and the other id takes its default.
         */
        fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""):
            NavDirections = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

        
        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String):
            NavDirections = NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId,
            title)

        
        /**
         * This has the same shape as the book info call: a required bookId and two optional screen
         * names that default to null.
         */
        fun actionGlobalBottomSheetFastFeedback(
            bookId: String,
            contextScreen: String? = null,
            previousScreen: String? = null
        ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId,
            contextScreen, previousScreen)

        
        /**
         * Unlike the book info and feedback calls, contextScreen has no default here, so every
         * caller must supply it.
         */
        fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

        
        fun actionGlobalBottomSheetSort(): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetSort()

        
        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

        
        /**
         * A call with no argument forwards true, so false has to be passed explicitly.
         */
        fun actionGlobalCategorySelection(showAll: Boolean = true): NavDirections =
            NavPrivevoDirections.actionGlobalCategorySelection(showAll)

        
        /**
         * previousScreen is the only required parameter and comes after three defaulted ones. A
         * caller that skips any earlier argument must pass it by name. For example,
         * actionGlobalEditListTitleFragment(previousScreen = "library") forwards (null, null,
         * null, "library").
         */
        fun actionGlobalEditListTitleFragment(
            listId: String? = null,
            title: String? = null,
            contextScreen: String? = null,
            previousScreen: String
        ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, title,
            contextScreen, previousScreen)

        
        /**
         * The parameterless functions, this one and those like it, take no input, so the
         * directions they return depend only on the NavPrivevoDirections call they reach.
         */
        fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

        
        fun actionGlobalInspirationFragment(): NavDirections =
            NavPrivevoDirections.actionGlobalInspirationFragment()

        
        fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
            NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

        
        /**
         * If mediaTypeFilterId is omitted, "BOOKS_AND_AUDIOBOOKS" is forwarded, and if listId is
         * omitted, null is forwarded. For example, actionGlobalLibraryFragment() forwards (null,
         * "BOOKS_AND_AUDIOBOOKS").
         */
        fun actionGlobalLibraryFragment(listId: String? = null, mediaTypeFilterId: String =
                "BOOKS_AND_AUDIOBOOKS"): NavDirections =
            NavPrivevoDirections.actionGlobalLibraryFragment(listId, mediaTypeFilterId)

        
        /**
         * This has the same parameters and defaults as actionGlobalLibraryFragment. Only the
         * NavPrivevoDirections function it calls is different.
         */
        fun actionGlobalLibraryFragmentSingle(listId: String? = null, mediaTypeFilterId: String =
                "BOOKS_AND_AUDIOBOOKS"): NavDirections =
            NavPrivevoDirections.actionGlobalLibraryFragmentSingle(listId, mediaTypeFilterId)

        
        /**
         * This is the third library variant and uses the same defaults. If a default changes, it
         * must be changed in all three library functions in this file.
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
         * If only a bookId is given, location is forwarded as null and autoStart as true, so
         * ("b1") becomes ("b1", null, true). To change that default, pass autoStart = false.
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
         * The library functions supply a default for mediaTypeFilterId, but here both ids are
         * required.
         */
        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
            NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

        
        fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

        
        /**
         * bookId is required and non-null here, as it is for the other single-book actions such as
         * return, reviews and player.
         */
        fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
    }
}

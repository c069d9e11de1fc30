/*
 * Supplies the speakers bottom sheet with its navigation actions. Each function is a one-line
 * wrapper that hands its arguments to the app-wide NavPrivevoDirections factory and returns the
 * NavDirections it builds unchanged. Nothing is cached and no function calls another, so they can
 * be used in any order and any number of times. The destination, the argument keys and how the
 * bundle is filled are all defined by the global factory.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Holds no state and cannot be instantiated. Every action returns whatever the NavPrivevoDirections
 * global action of the same name builds, so argument bundling and destination ids are decided
 * there, not here.
 */
class BottomSheetSpeakersMenuFragmentDirections private constructor() {
    /**
     * The members sit in the companion so they are called on the class name, as in
     * BottomSheetSpeakersMenuFragmentDirections.actionGlobalHome(), because the private
     * constructor allows no instance.
     */
    companion object {
        fun actionGlobalSpeakerFragment(speakerId: String): NavDirections = 
            NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)
        
        /**
         * This call passes its argument by name, so the mapping stays correct even if the global
         * factory reorders its parameters; the wrappers that pass arguments by position rely on
         * that order instead.
         */
        fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen = contextScreen)

        fun actionGlobalReturnBookFragment(bookId: String): NavDirections = 
            NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)
        
        /**
         * Both ids default to empty strings rather than null, and those defaults are passed on
         * explicitly. The global action therefore always receives two non-null strings, even when
         * the caller supplies only one.
         */
        fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId = bookId, seriesId = seriesId)

        fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
            NavPrivevoDirections.actionGlobalBookToListsFragment(bookId = bookId, listId = listId)
        
        fun actionGlobalMyPrivevo(): NavDirections = 
            NavPrivevoDirections.actionGlobalMyPrivevo()
        
        fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
        
        /**
         * A null query is forwarded as null, and the media type filter falls back to
         * BOOKS_AND_AUDIOBOOKS, the same default used by the list and full library actions below.
         */
        fun actionGlobalLibraryFragmentSingle(query: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections = 
            NavPrivevoDirections.actionGlobalLibraryFragmentSingle(query, mediaTypeFilterId)
        
        fun actionGlobalInspirationFragment(): NavDirections = 
            NavPrivevoDirections.actionGlobalInspirationFragment()
        
        fun actionGlobalStartActivity(): NavDirections = 
            NavPrivevoDirections.actionGlobalStartActivity()
        
        fun actionGlobalSettingsFragment(): NavDirections = 
            NavPrivevoDirections.actionGlobalSettingsFragment()
        
        fun actionGlobalNewFeaturesDialog(): NavDirections = 
            NavPrivevoDirections.actionGlobalNewFeaturesDialog()
        
        /**
         * Both values are passed by position. A swap in the global action's parameter order would
         * fail to compile here, because one value is a String and the other an Int.
         */
        fun actionGlobalAuthorFragment(authorId: String, position: Int): NavDirections = 
            NavPrivevoDirections.actionGlobalAuthorFragment(authorId, position)
        
        /**
         * Both values are Strings passed by position, so if the global action ever orders title
         * before coverUrl, the values would swap with no compile error.
         */
        fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections = 
            NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)
        
        fun actionGlobalHome(): NavDirections = 
            NavPrivevoDirections.actionGlobalHome()
        
        fun actionGlobalBottomSheetSort(): NavDirections = 
            NavPrivevoDirections.actionGlobalBottomSheetSort()
        
        fun actionGlobalReviewsFragment(bookId: String): NavDirections = 
            NavPrivevoDirections.actionGlobalReviewsFragment(bookId)
        
        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId = bookId)

        /**
         * sourceScreen and sourceId default to null and are forwarded by position. Both are
         * String?, so their order must match the global action's or the values would be exchanged
         * silently.
         */
        fun actionGlobalBookInfoFragment(bookId: String, sourceScreen: String? = null, sourceId: String? = null): NavDirections = 
            NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, sourceScreen, sourceId)
        
        fun actionGlobalOfflineModeOff(): NavDirections = 
            NavPrivevoDirections.actionGlobalOfflineModeOff()
        
        fun actionGlobalSeriesFragment(seriesId: String): NavDirections = 
            NavPrivevoDirections.actionGlobalSeriesFragment(seriesId = seriesId)
        
        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections = 
            NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)
        
        fun actionGlobalPlayerActivity(bookId: String): NavDirections = 
            NavPrivevoDirections.actionGlobalPlayerActivity(bookId)
        
        /**
         * With only bookId given, the global action receives location null and fromStart true.
         * Supplying a location does not change fromStart, which stays true unless it is passed
         * explicitly.
         */
        fun actionGlobalReaderActivity(bookId: String, location: String? = null, fromStart: Boolean = true): NavDirections = 
            NavPrivevoDirections.actionGlobalReaderActivity(bookId, location, fromStart)
        
        /**
         * Omitting the argument forwards true, not false.
         */
        fun actionGlobalCategorySelection(multiSelect: Boolean = true): NavDirections = 
            NavPrivevoDirections.actionGlobalCategorySelection(multiSelect)
        
        fun actionGlobalOfflineModeFragment(): NavDirections = 
            NavPrivevoDirections.actionGlobalOfflineModeFragment()
        
        fun actionGlobalLibraryListFragment(query: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections = 
            NavPrivevoDirections.actionGlobalLibraryListFragment(query, mediaTypeFilterId)
        
        fun actionGlobalToMgmFragment(): NavDirections = 
            NavPrivevoDirections.actionGlobalToMgmFragment()
        
        fun actionGlobalLibraryFragment(query: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections = 
            NavPrivevoDirections.actionGlobalLibraryFragment(query, mediaTypeFilterId)
        
        /**
         * previousScreen is the only required parameter but comes last, after three nullable ones.
         * A call that skips any of them must therefore name it, as in
         * actionGlobalEditListTitleFragment(previousScreen = screen); omitted values go on as
         * null.
         */
        fun actionGlobalEditListTitleFragment(listId: String? = null, title: String? = null, description: String? = null, previousScreen: String): NavDirections = 
            NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, title, description, previousScreen)
        
        /**
         * Unlike the library actions, this one has no default media type filter, so the caller
         * must always give both strings.
         */
        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections = 
            NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)
        
        /**
         * This has the same shape as the book info action: a required bookId, then two nullable
         * Strings that default to null and are passed by position.
         */
        fun actionGlobalBottomSheetFastFeedback(bookId: String, sourceScreen: String? = null, sourceId: String? = null): NavDirections = 
            NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, sourceScreen, sourceId)
    }
}

/*
 * Provides the categories screen with navigation actions that build NavDirections by delegating
 * each call to the matching NavPrivevoDirections global action. No function reads or writes shared
 * state, and none depends on another having been called first. Every default value is resolved
 * here and sent on explicitly. As a result, the values a destination receives from an omitted
 * argument are the ones written in this class, not those of the global factory.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Only static forwarding functions. The set and the defaults match the speakers menu directions
 * one for one, and each call returns the NavPrivevoDirections global action of the same name.
 */
class CategoriesFragmentDirections private constructor() {
    /**
     * The companion makes each function callable without an instance, as in
     * CategoriesFragmentDirections.actionGlobalSettingsFragment(); none of them can fail here
     * unless the global factory does.
     */
    companion object {
        fun actionGlobalSpeakerFragment(speakerId: String): NavDirections = 
            NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)
        
        /**
         * contextScreen is required and passed by name, so this wrapper keeps working even if the
         * factory's parameter list gains or reorders entries.
         */
        fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen = contextScreen)

        fun actionGlobalReturnBookFragment(bookId: String): NavDirections = 
            NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)
        
        /**
         * Calling this with no arguments forwards two empty strings, never null; a caller may set
         * just seriesId by naming it.
         */
        fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId = bookId, seriesId = seriesId)

        /**
         * Both ids are required Strings passed by name, which guards against an accidental swap of
         * bookId and listId.
         */
        fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
            NavPrivevoDirections.actionGlobalBookToListsFragment(bookId = bookId, listId = listId)
        
        fun actionGlobalMyPrivevo(): NavDirections = 
            NavPrivevoDirections.actionGlobalMyPrivevo()
        
        fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
        
        /**
         * query may be null and is passed as such, while mediaTypeFilterId defaults to
         * BOOKS_AND_AUDIOBOOKS, matching the two other library actions in this object.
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
        
        fun actionGlobalAuthorFragment(authorId: String, position: Int): NavDirections = 
            NavPrivevoDirections.actionGlobalAuthorFragment(authorId, position)
        
        fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections = 
            NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)
        
        fun actionGlobalHome(): NavDirections = 
            NavPrivevoDirections.actionGlobalHome()
        
        fun actionGlobalBottomSheetSort(): NavDirections = 
            NavPrivevoDirections.actionGlobalBottomSheetSort()
        
        fun actionGlobalReviewsFragment(bookId: String): NavDirections = 
            NavPrivevoDirections.actionGlobalReviewsFragment(bookId)
        
        /**
         * An omitted bookId arrives at the global action as an empty string, not null.
         */
        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId = bookId)

        fun actionGlobalBookInfoFragment(bookId: String, sourceScreen: String? = null, sourceId: String? = null): NavDirections = 
            NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, sourceScreen, sourceId)
        
        fun actionGlobalOfflineModeOff(): NavDirections = 
            NavPrivevoDirections.actionGlobalOfflineModeOff()
        
        fun actionGlobalSeriesFragment(seriesId: String): NavDirections = 
            NavPrivevoDirections.actionGlobalSeriesFragment(seriesId = seriesId)
        
        /**
         * listId and title are both Strings forwarded by position, so their order must agree with
         * the global action's.
         */
        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections = 
            NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)
        
        fun actionGlobalPlayerActivity(bookId: String): NavDirections = 
            NavPrivevoDirections.actionGlobalPlayerActivity(bookId)
        
        /**
         * The defaults give location null and fromStart true. A caller that passes a location but
         * no fromStart still sends true.
         */
        fun actionGlobalReaderActivity(bookId: String, location: String? = null, fromStart: Boolean = true): NavDirections = 
            NavPrivevoDirections.actionGlobalReaderActivity(bookId, location, fromStart)
        
        fun actionGlobalCategorySelection(multiSelect: Boolean = true): NavDirections = 
            NavPrivevoDirections.actionGlobalCategorySelection(multiSelect)
        
        fun actionGlobalOfflineModeFragment(): NavDirections = 
            NavPrivevoDirections.actionGlobalOfflineModeFragment()
        
        /**
         * This uses the same argument handling as the single and full library actions: a nullable
         * query and a media type that defaults to BOOKS_AND_AUDIOBOOKS.
         */
        fun actionGlobalLibraryListFragment(query: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections = 
            NavPrivevoDirections.actionGlobalLibraryListFragment(query, mediaTypeFilterId)
        
        fun actionGlobalToMgmFragment(): NavDirections = 
            NavPrivevoDirections.actionGlobalToMgmFragment()
        
        fun actionGlobalLibraryFragment(query: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections = 
            NavPrivevoDirections.actionGlobalLibraryFragment(query, mediaTypeFilterId)
        
        /**
         * Because previousScreen follows three defaulted nullable parameters, positional calls
         * must supply all four values; otherwise previousScreen has to be named.
         */
        fun actionGlobalEditListTitleFragment(listId: String? = null, title: String? = null, description: String? = null, previousScreen: String): NavDirections = 
            NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, title, description, previousScreen)
        
        /**
         * Both ids are mandatory here, with no default filter, and are forwarded by position.
         */
        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections = 
            NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)
        
        /**
         * bookId is required, and the two source values default to null and keep their positional
         * order.
         */
        fun actionGlobalBottomSheetFastFeedback(bookId: String, sourceScreen: String? = null, sourceId: String? = null): NavDirections = 
            NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, sourceScreen, sourceId)
    }
}

/*
 * Gives the custom-list options bottom sheet its own set of navigation factories that mirror the
 * app's global actions, so code here can build a NavDirections without going to the global holder.
 * Every function is a one-line delegation: it takes the same parameters, passes them through in
 * the same order, and returns whatever NavPrivevoDirections builds. No state is kept, so the
 * functions can be called in any order. Some parameters have Kotlin defaults declared here, and a
 * caller that leaves them out gets these values.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Holder for this bottom sheet's navigation actions; the private constructor leaves only the
 * companion functions, and each one hands its arguments unchanged to the matching global action in
 * NavPrivevoDirections.
 */
class BottomSheetCustomListOptionsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

    fun actionGlobalSettingsFragment(): NavDirections = NavPrivevoDirections.actionGlobalSettingsFragment()

    fun actionGlobalNewFeaturesDialog(): NavDirections = NavPrivevoDirections.actionGlobalNewFeaturesDialog()

    fun actionGlobalReviewsFragment(bookId: String): NavDirections = NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

    fun actionGlobalInspirationFragment(): NavDirections = NavPrivevoDirections.actionGlobalInspirationFragment()

    /**
     * The default filter id is written out here and again in the next two functions. A caller that
     * leaves it out gets "BOOKS_AND_AUDIOBOOKS" from this wrapper, whatever default the global
     * action declares, so a change has to be made in all three places.
     */
    fun actionGlobalLibraryFragment(contextScreen: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(contextScreen, mediaTypeFilterId)

    fun actionGlobalLibraryFragmentSingle(contextScreen: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragmentSingle(contextScreen, mediaTypeFilterId)

    fun actionGlobalLibraryListFragment(contextScreen: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(contextScreen, mediaTypeFilterId)

    fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

    fun actionGlobalStartActivity(): NavDirections = NavPrivevoDirections.actionGlobalStartActivity()

    fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

    fun actionGlobalReturnBookFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

    fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
        NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

    fun actionGlobalBookToListsFragment(bookId: String, listId: String):
        NavDirections = NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

    fun actionGlobalOfflineModeFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalOfflineModeFragment()

    fun actionGlobalPlayerActivity(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

    /**
     * A caller passing only bookId forwards (bookId, null, true). The forwarded call is
     * positional, so reordering these parameters means reordering the arguments below to match.
     */
    fun actionGlobalReaderActivity(
        bookId: String,
        contextScreen: String? = null,
        autoStart: Boolean = true,
    ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, contextScreen,
        autoStart)

    fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

    fun actionGlobalCategorySelection(enabled: Boolean = true): NavDirections =
        NavPrivevoDirections.actionGlobalCategorySelection(enabled)

    /**
     * previousScreen has no default and comes after three defaulted parameters. A caller that
     * skips any of listId, title or description must pass previousScreen by name; for example,
     * actionGlobalEditListTitleFragment(previousScreen = s) forwards (null, null, null, s).
     */
    fun actionGlobalEditListTitleFragment(
        listId: String? = null,
        title: String? = null,
        description: String? = null,
        previousScreen: String,
    ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, title,
        description, previousScreen)

    fun actionGlobalOfflineModeOff(): NavDirections =
        NavPrivevoDirections.actionGlobalOfflineModeOff()

    fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    fun actionGlobalBookInfoFragment(
        bookId: String,
        contextScreen: String? = null,
        fromScreenName: String? = null,
    ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, contextScreen,
        fromScreenName)

    fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

    /**
     * Both ids have defaults here, so a caller can supply just one of them, naming seriesId when
     * it is the only one given. The one left out is forwarded as the default written here.
     */
    fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""):
        NavDirections = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

    fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

    /**
     * position is forwarded as given, with no range check in this wrapper.
     */
    fun actionGlobalAuthorFragment(authorId: String, position: Int): NavDirections =
        NavPrivevoDirections.actionGlobalAuthorFragment(authorId, position)

    fun actionGlobalSpeakerFragment(speakerId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

    fun actionGlobalBottomSheetSort(): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSort()

    fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

    /**
     * The parameter is called bookContextScreen here, but it fills the second positional slot of
     * the global action. Forwarding goes by position, not by name.
     */
    fun actionGlobalBottomSheetFastFeedback(
        bookId: String,
        bookContextScreen: String? = null,
        fromScreenName: String? = null,
    ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId,
        bookContextScreen, fromScreenName)

    fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)
  }
}

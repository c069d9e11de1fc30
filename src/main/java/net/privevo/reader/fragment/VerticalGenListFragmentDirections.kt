/*
 * Builds the NavDirections for each global navigation action by calling the NavPrivevoDirections
 * function of the same name with the same arguments. Nothing is stored and the calls do not depend
 * on each other, so they can be made in any order and any number of times. The only logic of its
 * own is Kotlin default arguments: an omitted parameter takes the value declared here, which is
 * then passed on as an explicit argument.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Private constructor: this class is never instantiated and acts only as a namespace. Every action
 * here forwards to NavPrivevoDirections unchanged, so both build the same NavDirections.
 */
class VerticalGenListFragmentDirections private constructor() {
  /**
   * The functions live in the companion object, so callers use the class name, for example
   * VerticalGenListFragmentDirections.actionGlobalHome(), since no instance can be created.
   */
  companion object {
    /**
     * Only bookId is required, so actionGlobalBookInfoFragment("b1") forwards ("b1", null, null)
     * to NavPrivevoDirections.
     */
    fun actionGlobalBookInfoFragment(
      bookId: String,
      fromScreen: String? = null,
      sourceId: String? = null,
    ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, fromScreen,
        sourceId)

    /**
     * This default is always passed on explicitly, so any default declared in NavPrivevoDirections
     * is never used through this wrapper. Keep both in step.
     */
    fun actionGlobalLibraryFragmentSingle(searchQuery: String? = null,
        mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryFragmentSingle(searchQuery, mediaTypeFilterId)

    /**
     * This uses the same default filter as the single-library action, so a call with no arguments
     * forwards (null, "BOOKS_AND_AUDIOBOOKS"). Changing the default in one of the three library
     * actions but not the others makes them open with different filters.
     */
    fun actionGlobalLibraryFragment(searchQuery: String? = null,
        mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryFragment(searchQuery, mediaTypeFilterId)

    fun actionGlobalLibraryListFragment(searchQuery: String? = null,
        mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryListFragment(searchQuery, mediaTypeFilterId)

    /**
     * resetToLatestLocation defaults to true, so actionGlobalReaderActivity("b1") forwards ("b1",
     * null, true). To send false, the caller must pass it.
     */
    fun actionGlobalReaderActivity(
      bookId: String,
      chapterId: String? = null,
      resetToLatestLocation: Boolean = true,
    ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, chapterId,
        resetToLatestLocation)

    fun actionGlobalPlayerActivity(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

    fun actionGlobalReturnBookFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

    fun actionGlobalInspirationFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalInspirationFragment()

    fun actionGlobalReviewsFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

    fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
        NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

    fun actionGlobalSpeakerFragment(speakerId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

    /**
     * position is forwarded exactly as given, with no range check here, so any Int reaches
     * NavPrivevoDirections, including a negative one.
     */
    fun actionGlobalAuthorFragment(authorId: String, position: Int): NavDirections =
        NavPrivevoDirections.actionGlobalAuthorFragment(authorId, position)

    fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

    fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

    fun actionGlobalStartActivity(): NavDirections =
        NavPrivevoDirections.actionGlobalStartActivity()

    /**
     * With no argument, fromInsp is sent as true.
     */
    fun actionGlobalCategorySelection(fromInsp: Boolean = true): NavDirections =
        NavPrivevoDirections.actionGlobalCategorySelection(fromInsp)

    /**
     * The default is an empty string, not null, so an omitted bookId is still forwarded as a
     * non-null String.
     */
    fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

    fun actionGlobalOfflineModeOff(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeOff()

    fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

    fun actionGlobalNewFeaturesDialog(): NavDirections =
        NavPrivevoDirections.actionGlobalNewFeaturesDialog()

    fun actionGlobalOfflineModeFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalOfflineModeFragment()

    fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

    fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

    fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

    fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

    fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

    /**
     * previousScreen is required but is declared after three parameters that have defaults. A call
     * that leaves out any list id must therefore name it:
     * actionGlobalEditListTitleFragment(previousScreen = "lists") forwards (null, null, null,
     * "lists").
     */
    fun actionGlobalEditListTitleFragment(
      listId: String? = null,
      listToCopyId: String? = null,
      srcTmpCopyListId: String? = null,
      previousScreen: String,
    ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, listToCopyId,
        srcTmpCopyListId, previousScreen)

    fun actionGlobalBottomSheetSort(): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSort()

    fun actionGlobalSettingsFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalSettingsFragment()

    /**
     * Unlike the library actions, mediaTypeFilterId has no default here, so every caller must
     * supply a filter value.
     */
    fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
        NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

    /**
     * This has the same parameter shape and null defaults as actionGlobalBookInfoFragment, and
     * forwards its arguments in the same order.
     */
    fun actionGlobalBottomSheetFastFeedback(
      bookId: String,
      fromScreen: String? = null,
      sourceId: String? = null,
    ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, fromScreen,
        sourceId)
  }
}

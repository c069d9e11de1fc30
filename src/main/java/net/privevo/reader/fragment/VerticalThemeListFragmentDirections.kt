/*
 * Produces NavDirections for the app's global navigation actions, with each function passing its
 * arguments straight to the matching NavPrivevoDirections call. There is no shared state and no
 * required call order, and each function returns a new result from its delegate. Defaults declared
 * on the parameters here are filled in before the call, so the delegate always receives every
 * argument explicitly.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Private constructor: this class only groups actions. Each one delegates unchanged to
 * NavPrivevoDirections and returns its NavDirections, matching the vertical-genre list actions.
 */
class VerticalThemeListFragmentDirections private constructor() {
  /**
   * Because the functions sit in the companion object, they are reached as
   * VerticalThemeListFragmentDirections.actionGlobalSeriesFragment(id), with no instance, which
   * the private constructor rules out anyway.
   */
  companion object {
    /**
     * fromScreen and sourceId may stay null. For example, actionGlobalBookInfoFragment("b7")
     * forwards ("b7", null, null).
     */
    fun actionGlobalBookInfoFragment(
      bookId: String,
      fromScreen: String? = null,
      sourceId: String? = null,
    ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, fromScreen,
        sourceId)

    /**
     * The default is forwarded explicitly, so this value, not any default in NavPrivevoDirections,
     * decides the filter when the caller omits it.
     */
    fun actionGlobalLibraryFragmentSingle(searchQuery: String? = null,
        mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryFragmentSingle(searchQuery, mediaTypeFilterId)

    /**
     * Both library actions that follow share the searchQuery and filter defaults of the
     * single-library action. Keep all three defaults equal, or an omitted filter will differ
     * depending on which action is used.
     */
    fun actionGlobalLibraryFragment(searchQuery: String? = null,
        mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryFragment(searchQuery, mediaTypeFilterId)

    fun actionGlobalLibraryListFragment(searchQuery: String? = null,
        mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryListFragment(searchQuery, mediaTypeFilterId)

    /**
     * The default of true is forwarded explicitly: actionGlobalReaderActivity("b7", "c2") forwards
     * ("b7", "c2", true). The caller must pass false to avoid that.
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
     * authorId and position are passed through as given, and no bounds check on position happens
     * in this function.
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
     * Omitting fromInsp sends true, not false.
     */
    fun actionGlobalCategorySelection(fromInsp: Boolean = true): NavDirections =
        NavPrivevoDirections.actionGlobalCategorySelection(fromInsp)

    /**
     * An omitted bookId becomes the empty string and is forwarded as a non-null value.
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

    /**
     * Each id defaults to an empty string on its own, so one can be given by name while the other
     * stays empty, for example (seriesId = "s1") forwards ("", "s1").
     */
    fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

    fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

    fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

    /**
     * previousScreen has no default and follows three parameters that do, so any call relying on
     * those defaults must pass previousScreen by name. Passing all four positionally also works.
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
     * No default is declared for mediaTypeFilterId here, unlike the library actions, so callers
     * always supply the filter.
     */
    fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
        NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

    /**
     * This takes the same arguments and null defaults as actionGlobalBookInfoFragment and forwards
     * them in the same order.
     */
    fun actionGlobalBottomSheetFastFeedback(
      bookId: String,
      fromScreen: String? = null,
      sourceId: String? = null,
    ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, fromScreen,
        sourceId)
  }
}

/*
 * Default values are restated on the parameters here, so a caller who omits an argument sends this
 * file's default rather than relying on NavPrivevoDirections to supply one. Each function returns
 * exactly the NavDirections that NavPrivevoDirections builds.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Holds no state and cannot be instantiated. Every function forwards its arguments unchanged to
 * the global action of the same name in NavPrivevoDirections, so destinations and argument types
 * stay defined there.
 */
public class ThemeFragmentDirections private constructor() {
  /**
   * A companion object lets callers reach every action through the class name, since the private
   * constructor means no instance can exist.
   */
  public companion object {
    public fun actionGlobalAuthorFragment(authorId: String, position: Int): NavDirections =
        NavPrivevoDirections.actionGlobalAuthorFragment(authorId, position)

    /**
     * Only bookId is required; calling with just a book id forwards null for both source values.
     */
    public fun actionGlobalBookInfoFragment(
      bookId: String,
      sourceScreen: String? = null,
      sourceId: String? = null,
    ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId,
        sourceScreen, sourceId)

    public fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
        NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

    /**
     * Both ids default to an empty string, so calling with no arguments forwards two empty strings
     * rather than nulls.
     */
    public fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""):
        NavDirections = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

    public fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String):
        NavDirections = NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

    /**
     * Takes the same parameters and defaults as the book info action, so both can be called the
     * same way.
     */
    public fun actionGlobalBottomSheetFastFeedback(
      bookId: String,
      sourceScreen: String? = null,
      sourceId: String? = null,
    ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId,
        sourceScreen, sourceId)

    public fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    /**
     * Takes no arguments, so the result depends only on what NavPrivevoDirections builds.
     */
    public fun actionGlobalBottomSheetSort(): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSort()

    public fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

    /**
     * With no argument, true is forwarded, so multiple selection is the default.
     */
    public fun actionGlobalCategorySelection(multiSelect: Boolean = true): NavDirections =
        NavPrivevoDirections.actionGlobalCategorySelection(multiSelect)

    /**
     * previousScreen has no default and comes after three defaulted parameters, so a caller who
     * skips those must name it, e.g. actionGlobalEditListTitleFragment(previousScreen = "x").
     */
    public fun actionGlobalEditListTitleFragment(
      listId: String? = null,
      title: String? = null,
      description: String? = null,
      previousScreen: String,
    ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, title,
        description, previousScreen)

    public fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

    public fun actionGlobalInspirationFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalInspirationFragment()

    public fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

    /**
     * When omitted, mediaTypeFilterId is sent as "BOOKS_AND_AUDIOBOOKS"; the three library actions
     * share this default and the nullable sourceScreen.
     */
    public fun actionGlobalLibraryFragment(
      sourceScreen: String? = null,
      mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS",
    ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(sourceScreen,
        mediaTypeFilterId)

    public fun actionGlobalLibraryFragmentSingle(
      sourceScreen: String? = null,
      mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS",
    ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragmentSingle(sourceScreen,
        mediaTypeFilterId)

    public fun actionGlobalLibraryListFragment(
      sourceScreen: String? = null,
      mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS",
    ): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(sourceScreen,
        mediaTypeFilterId)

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
     * fromStart defaults to true, so the flag is only needed when a caller wants to pass false.
     */
    public fun actionGlobalReaderActivity(
      bookId: String,
      sourceScreen: String? = null,
      fromStart: Boolean = true,
    ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId,
        sourceScreen, fromStart)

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
     * Unlike the library actions, mediaTypeFilterId has no default here, so callers must always
     * supply both values.
     */
    public fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections
        = NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

    public fun actionGlobalToMgmFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalToMgmFragment()

    /**
     * bookId is required, so every caller of this action must supply a book id.
     */
    public fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
  }
}

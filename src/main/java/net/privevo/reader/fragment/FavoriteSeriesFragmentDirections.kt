/*
 * Offers the same set of global navigation actions, with the same parameters and defaults, as
 * ChildModePinSetupFragmentDirections. Each function does nothing except call the
 * NavPrivevoDirections function of the same name and return its NavDirections unchanged. There is
 * no shared state and no required order of calls. The two classes are kept in step only by hand,
 * so an edit to one action's defaults or parameters in one class is not reflected in the other.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * This class only forwards to NavPrivevoDirections, and no instances can be made. Its defaults take
 * effect rather than any declared in NavPrivevoDirections, because every argument is passed on
 * explicitly.
 */
class FavoriteSeriesFragmentDirections private constructor() {
  companion object {
    /**
     * Both arguments are required. tabIndex is handed on without validation, so any limits on it
     * are enforced further along, if at all.
     */
    fun actionGlobalAuthorFragment(
      authorId: String,
      tabIndex: Int
    ): NavDirections = NavPrivevoDirections.actionGlobalAuthorFragment(authorId, tabIndex)

    /**
     * Calling actionGlobalBookInfoFragment("7") yields the result of
     * NavPrivevoDirections.actionGlobalBookInfoFragment("7", null, null).
     */
    fun actionGlobalBookInfoFragment(
      bookId: String,
      contextScreen: String? = null,
      sectionId: String? = null
    ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, contextScreen,
        sectionId)

    fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
        NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

    /**
     * The parameters are non-nullable, so a missing bookId or seriesId is sent on as an empty
     * string, not as null.
     */
    fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

    fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

    /**
     * Same shape as actionGlobalBookInfoFragment. The two nullable ids default to null and are
     * forwarded that way.
     */
    fun actionGlobalBottomSheetFastFeedback(
      bookId: String,
      contextScreen: String? = null,
      sectionId: String? = null
    ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, contextScreen,
        sectionId)

    fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    fun actionGlobalBottomSheetSort(): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSort()

    fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

    /**
     * This defaults to true, so a caller wanting single selection has to pass false explicitly.
     */
    fun actionGlobalCategorySelection(selectMultiple: Boolean = true): NavDirections =
        NavPrivevoDirections.actionGlobalCategorySelection(selectMultiple)

    /**
     * Because the required previousScreen comes last, positional calls must supply all four
     * values. Otherwise previousScreen must be named, and the omitted fields go on as null.
     */
    fun actionGlobalEditListTitleFragment(
      listId: String? = null,
      title: String? = null,
      description: String? = null,
      previousScreen: String
    ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, title,
        description, previousScreen)

    fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

    fun actionGlobalInspirationFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalInspirationFragment()

    fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

    /**
     * With no arguments, (null, "BOOKS_AND_AUDIOBOOKS") is forwarded.
     * actionGlobalLibraryFragmentSingle and actionGlobalLibraryListFragment repeat the same
     * defaults.
     */
    fun actionGlobalLibraryFragment(shelfId: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(shelfId,
        mediaTypeFilterId)

    fun actionGlobalLibraryFragmentSingle(shelfId: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryFragmentSingle(shelfId, mediaTypeFilterId)

    fun actionGlobalLibraryListFragment(shelfId: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(shelfId,
        mediaTypeFilterId)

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
     * A call with only a bookId forwards sectionId as null and restorePosition as true.
     */
    fun actionGlobalReaderActivity(
      bookId: String,
      sectionId: String? = null,
      restorePosition: Boolean = true
    ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, sectionId, restorePosition)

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

    fun actionGlobalStartActivity(): NavDirections = NavPrivevoDirections.actionGlobalStartActivity()

    /**
     * Both ids are mandatory. There is no default filter here, unlike the library actions.
     */
    fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
        NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

    fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

    fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
  }
}

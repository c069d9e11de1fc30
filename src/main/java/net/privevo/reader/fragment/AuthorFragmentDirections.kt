/*
 * Supplies the author screen with ready-made navigation targets, each a function that builds a
 * NavDirections value by passing its arguments to the NavPrivevoDirections function of the same
 * name. A caller picks a function, fills in IDs or options, and gives the returned NavDirections
 * to a NavController's navigate call. Nothing here holds state, so calls may come in any order and
 * any number of times. The default values declared in these signatures decide what reaches
 * NavPrivevoDirections whenever a caller leaves an argument out.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * No instances are made; callers use only these companion functions, and each one passes its
 * arguments unchanged to the NavPrivevoDirections function of the same name.
 */
class AuthorFragmentDirections private constructor() {
  companion object {
    /**
     * position is passed through as given with no range check, so any Int, including a negative
     * one, reaches NavPrivevoDirections.
     */
    public fun actionGlobalAuthorFragment(authorId: String, position: Int): NavDirections =
        NavPrivevoDirections.actionGlobalAuthorFragment(authorId, position)

    /**
     * Only bookId is required; leaving out contextScreen and previousScreen sends null for both,
     * so a caller that wants to record its origin must name them.
     */
    public fun actionGlobalBookInfoFragment(
      bookId: String,
      contextScreen: String? = null,
      previousScreen: String? = null,
    ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, contextScreen,
        previousScreen)

    public fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
        NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

    /**
     * Both IDs default to the empty string, not null, so a call always passes two non-null
     * Strings; for example, actionGlobalBottomSheetAuthors(seriesId = "s1") sends bookId "" and
     * seriesId "s1".
     */
    public fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""):
        NavDirections = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

    public fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections
        = NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

    /**
     * contextScreen and origin default to null, unlike the bottom-sheet IDs above, which default
     * to "".
     */
    public fun actionGlobalBottomSheetFastFeedback(
      bookId: String,
      contextScreen: String? = null,
      origin: String? = null,
    ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, contextScreen,
        origin)

    public fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    public fun actionGlobalBottomSheetSort(): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSort()

    /**
     * bookId defaults to "", so this call compiles with no argument and still sends a non-null
     * String.
     */
    public fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

    /**
     * allowAll defaults to true, so a caller must pass false explicitly to send false.
     */
    public fun actionGlobalCategorySelection(allowAll: Boolean = true): NavDirections =
        NavPrivevoDirections.actionGlobalCategorySelection(allowAll)

    /**
     * previousScreen is the only required parameter but comes after three nullable ones that
     * default to null, so a caller that skips any of them must use named arguments; for example,
     * actionGlobalEditListTitleFragment(previousScreen = "lists") sends null, null, null, "lists".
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

    public fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

    /**
     * query defaults to null and mediaTypeFilterId to the literal "BOOKS_AND_AUDIOBOOKS". The
     * Single and List variants below repeat the same defaults separately, so editing one default
     * leaves the others unchanged.
     */
    public fun actionGlobalLibraryFragment(query: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryFragment(query, mediaTypeFilterId)

    public fun actionGlobalLibraryFragmentSingle(query: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryFragmentSingle(query, mediaTypeFilterId)

    public fun actionGlobalLibraryListFragment(query: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryListFragment(query, mediaTypeFilterId)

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
     * chapterId defaults to null and autoStart to true, so actionGlobalReaderActivity("b1") sends
     * ("b1", null, true).
     */
    public fun actionGlobalReaderActivity(
      bookId: String,
      chapterId: String? = null,
      autoStart: Boolean = true,
    ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, chapterId, autoStart)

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
     * Unlike the library functions above, mediaTypeFilterId has no default here, so every caller
     * must supply it.
     */
    public fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
        NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

    public fun actionGlobalToMgmFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalToMgmFragment()

    public fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
  }
}

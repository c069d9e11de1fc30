/*
 * Exposes the app's global navigation actions as factory functions that return NavDirections. Each
 * function passes its arguments unchanged to the matching NavPrivevoDirections function, so the
 * only behaviour this class adds is its default argument values. A caller picks an action by name
 * and supplies the destination's arguments. Functions without parameters yield directions that
 * carry no arguments.
 */
package net.privevo.reader.activity

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Only the companion functions exist. Each forwards its arguments unchanged to
 * NavPrivevoDirections, so the defaults declared here are what callers get when they omit an
 * argument.
 */
class PlayerActivityDirections private constructor() {
  companion object {
    /**
     * For example, actionGlobalReaderActivity("42") forwards ("42", null, true), since
     * sourceScreen defaults to null and autoStart to true.
     */
    fun actionGlobalReaderActivity(
      bookId: String,
      sourceScreen: String? = null,
      autoStart: Boolean = true,
    ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, sourceScreen,
        autoStart)

    fun actionGlobalPlayerActivity(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

    fun actionGlobalStartActivity(): NavDirections = NavPrivevoDirections.actionGlobalStartActivity()

    fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

    fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

    fun actionGlobalSpeakerFragment(speakerId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

    /**
     * tabIndex is forwarded as given; no range check happens here.
     */
    fun actionGlobalAuthorFragment(authorId: String, tabIndex: Int): NavDirections =
        NavPrivevoDirections.actionGlobalAuthorFragment(authorId, tabIndex)

    fun actionGlobalReviewsFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

    fun actionGlobalReturnBookFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

    fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

    /**
     * Both screen names default to null, so only bookId is required.
     */
    fun actionGlobalBookInfoFragment(
      bookId: String,
      previousScreen: String? = null,
      sourceScreen: String? = null,
    ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, previousScreen,
        sourceScreen)

    fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

    fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

    /**
     * Unlike the nullable defaults elsewhere in this class, bookId defaults to an empty String, so
     * the argument passed on is never null.
     */
    fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

    /**
     * Both ids default to an empty String, so either or both may be omitted without passing null.
     */
    fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

    fun actionGlobalOfflineModeFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalOfflineModeFragment()

    /**
     * categoryId may be null, while mediaTypeFilterId defaults to "BOOKS_AND_AUDIOBOOKS".
     * actionGlobalLibraryListFragment and actionGlobalLibraryFragment declare the same pair of
     * defaults, so changing this one leaves the other two unchanged.
     */
    fun actionGlobalLibraryFragmentSingle(categoryId: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryFragmentSingle(categoryId,
        mediaTypeFilterId)

    fun actionGlobalSettingsFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalSettingsFragment()

    fun actionGlobalLibraryListFragment(categoryId: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryListFragment(categoryId, mediaTypeFilterId)

    fun actionGlobalNewFeaturesDialog(): NavDirections =
        NavPrivevoDirections.actionGlobalNewFeaturesDialog()

    fun actionGlobalOfflineModeOff(): NavDirections =
        NavPrivevoDirections.actionGlobalOfflineModeOff()

    fun actionGlobalBottomSheetSort(): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSort()

    /**
     * previousScreen is the only required parameter and comes after three optional ones, so a
     * caller that omits the others must name it, e.g.
     * actionGlobalEditListTitleFragment(previousScreen = "Library").
     */
    fun actionGlobalEditListTitleFragment(
      listId: String? = null,
      listTitle: String? = null,
      listSubtitle: String? = null,
      previousScreen: String,
    ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, listTitle,
        listSubtitle, previousScreen)

    fun actionGlobalInspirationFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalInspirationFragment()

    fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

    fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    fun actionGlobalLibraryFragment(categoryId: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryFragment(categoryId, mediaTypeFilterId)

    fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

    /**
     * Only bookId is required; both screen names default to null.
     */
    fun actionGlobalBottomSheetFastFeedback(
      bookId: String,
      previousScreen: String? = null,
      contextScreen: String? = null,
    ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId,
        previousScreen, contextScreen)

    /**
     * Unlike the library actions, mediaTypeFilterId has no default here and must always be given.
     */
    fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
        NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

    /**
     * showAll defaults to true when omitted.
     */
    fun actionGlobalCategorySelection(showAll: Boolean = true): NavDirections =
        NavPrivevoDirections.actionGlobalCategorySelection(showAll)

    /**
     * Both ids are required and non-null here, unlike the nullable listId of
     * actionGlobalEditListTitleFragment.
     */
    fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
        NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)
  }
}

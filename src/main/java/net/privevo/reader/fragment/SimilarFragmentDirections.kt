/*
 * Supplies NavDirections values, the type NavController.navigate accepts, for the global actions
 * callers of this class may take. Each factory hands back whatever NavPrivevoDirections builds for
 * the action of the same name. The defaults declared here decide what is sent when a caller omits
 * an argument. No state is kept, so the factories can be called in any order and any number of
 * times.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Holds only static factories; the private constructor prevents instances. Every method forwards
 * its arguments unchanged to NavPrivevoDirections, so the global graph decides where each action
 * leads.
 */
class SimilarFragmentDirections private constructor() {
  companion object {
    /**
     * These defaults are passed on explicitly. Callers that omit contextScreen or source get null
     * from here, not whatever default NavPrivevoDirections declares.
     */
    fun actionGlobalBookInfoFragment(
      bookId: String,
      contextScreen: String? = null,
      source: String? = null,
    ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, contextScreen, source)

    /**
     * Takes only bookId, with no default; an id that names no book still yields a NavDirections,
     * since nothing here checks it.
     */
    fun actionGlobalPlayerActivity(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

    /**
     * location defaults to null and showTutorial to true, and both are forwarded explicitly, so a
     * call with only bookId sends (bookId, null, true).
     */
    fun actionGlobalReaderActivity(
      bookId: String,
      location: String? = null,
      showTutorial: Boolean = true,
    ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, location, showTutorial)

    fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

    /**
     * Argument-free factories like this one produce directions that carry only what
     * NavPrivevoDirections attaches to the action.
     */
    fun actionGlobalOfflineModeFragment(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeFragment()

    fun actionGlobalOfflineModeOff(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeOff()

    fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

    /**
     * tab is an unbounded Int with no default; any value, negative included, is forwarded
     * untouched.
     */
    fun actionGlobalAuthorFragment(authorId: String, tab: Int): NavDirections =
        NavPrivevoDirections.actionGlobalAuthorFragment(authorId, tab)

    fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

    /**
     * categoryId falls back to null and mediaTypeFilterId to the literal BOOKS_AND_AUDIOBOOKS, so
     * a bare call sends (null, "BOOKS_AND_AUDIOBOOKS").
     */
    fun actionGlobalLibraryFragment(
      categoryId: String? = null,
      mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS",
    ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(categoryId, mediaTypeFilterId)

    /**
     * Shares its parameters and defaults with actionGlobalLibraryFragment and
     * actionGlobalLibraryListFragment, and the three differ only in which NavPrivevoDirections
     * method they call; changing a default in one leaves the other two as they are.
     */
    fun actionGlobalLibraryFragmentSingle(
      categoryId: String? = null,
      mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS",
    ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragmentSingle(categoryId, mediaTypeFilterId)

    fun actionGlobalLibraryListFragment(
      categoryId: String? = null,
      mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS",
    ): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(categoryId, mediaTypeFilterId)

    fun actionGlobalInspirationFragment(): NavDirections = NavPrivevoDirections.actionGlobalInspirationFragment()

    fun actionGlobalNewFeaturesDialog(): NavDirections = NavPrivevoDirections.actionGlobalNewFeaturesDialog()

    fun actionGlobalSettingsFragment(): NavDirections = NavPrivevoDirections.actionGlobalSettingsFragment()

    /**
     * Unlike the library factories, mediaTypeFilterId has no default here, so callers must always
     * name a filter.
     */
    fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
        NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

    fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

    fun actionGlobalReturnBookFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

    fun actionGlobalBottomSheetFastFeedback(
      bookId: String,
      contextScreen: String? = null,
      source: String? = null,
    ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, contextScreen, source)

    /**
     * contextScreen is non-null here, while the book-info and feedback factories allow null for
     * it.
     */
    fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    /**
     * Both ids default to an empty string rather than null and are forwarded as is; nothing here
     * demands that either one be set.
     */
    fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

    fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

    fun actionGlobalBottomSheetSort(): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetSort()

    /**
     * Omitting showAll sends true.
     */
    fun actionGlobalCategorySelection(showAll: Boolean = true): NavDirections =
        NavPrivevoDirections.actionGlobalCategorySelection(showAll)

    fun actionGlobalReviewsFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

    fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

    fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

    fun actionGlobalStartActivity(): NavDirections = NavPrivevoDirections.actionGlobalStartActivity()

    /**
     * previousScreen is required yet follows three optional parameters, so a call that skips any
     * of them must name it, e.g. actionGlobalEditListTitleFragment(previousScreen = screen), which
     * sends (null, null, null, screen).
     */
    fun actionGlobalEditListTitleFragment(
      listId: String? = null,
      listName: String? = null,
      listDescription: String? = null,
      previousScreen: String,
    ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, listName, listDescription, previousScreen)

    fun actionGlobalSpeakerFragment(speakerId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

    fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
        NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

    fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()
  }
}

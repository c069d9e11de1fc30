/*
 * Provides the series list screen's global navigation actions, each forwarding its arguments to
 * NavPrivevoDirections and returning the result as NavDirections. Any parameter the caller leaves
 * out takes the default declared here before forwarding. The class has no fields and the functions
 * do not depend on one another, so they may be called in any order.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Exposes the same functions, parameters and defaults as SeriesFragmentDirections, each forwarding
 * to NavPrivevoDirections. The private constructor means only the companion functions are used.
 */
class SeriesListFragmentDirections private constructor() {
  companion object {
    /**
     * position is forwarded as given with no range check here, so any Int, including a negative
     * one, reaches NavPrivevoDirections.
     */
    fun actionGlobalAuthorFragment(authorId: String, position: Int):
        NavDirections = NavPrivevoDirections.actionGlobalAuthorFragment(authorId, position)

    /**
     * Only bookId is required. A call with just the id forwards null for both contextId and
     * contextScreen, and because those two share a type, naming them guards against swapping them.
     */
    fun actionGlobalBookInfoFragment(
        bookId: String,
        contextId: String? = null,
        contextScreen: String? = null
    ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, contextId,
        contextScreen)

    fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
        NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

    /**
     * Each id defaults to an empty, non-null String, so callers can supply just one by name, e.g.
     * bookId = id, and the other still forwards as an empty String.
     */
    fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

    fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String):
        NavDirections = NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

    fun actionGlobalBottomSheetFastFeedback(
        bookId: String,
        contextId: String? = null,
        contextScreen: String? = null
    ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, contextId,
        contextScreen)

    /**
     * There is no default for contextScreen, so unlike the book info and fast feedback variants it
     * cannot be left out.
     */
    fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    fun actionGlobalBottomSheetSort(): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSort()

    fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

    fun actionGlobalCategorySelection(showAll: Boolean = true): NavDirections =
        NavPrivevoDirections.actionGlobalCategorySelection(showAll)

    /**
     * The required previousScreen follows three defaulted parameters. Callers that skip any of
     * those must pass previousScreen by name, and every skipped list field forwards as null.
     */
    fun actionGlobalEditListTitleFragment(
        listId: String? = null,
        listTitle: String? = null,
        listDescription: String? = null,
        previousScreen: String
    ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, listTitle,
        listDescription, previousScreen)

    fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

    fun actionGlobalInspirationFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalInspirationFragment()

    fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

    /**
     * mediaTypeFilterId is always forwarded, so this default wins over any default
     * NavPrivevoDirections declares. It is repeated in the Single and List variants below, so
     * editing one alone makes the three disagree.
     */
    fun actionGlobalLibraryFragment(
        shelfId: String? = null,
        mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
    ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(shelfId, mediaTypeFilterId)

    fun actionGlobalLibraryFragmentSingle(
        shelfId: String? = null,
        mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
    ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragmentSingle(shelfId,
        mediaTypeFilterId)

    fun actionGlobalLibraryListFragment(
        shelfId: String? = null,
        mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
    ): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(shelfId,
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
     * Given just a bookId, the call forwards chapterId = null and fromStart = true; passing a
     * chapterId alone does not change fromStart.
     */
    fun actionGlobalReaderActivity(
        bookId: String,
        chapterId: String? = null,
        fromStart: Boolean = true
    ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, chapterId, fromStart)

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

    fun actionGlobalStartActivity(): NavDirections =
        NavPrivevoDirections.actionGlobalStartActivity()

    /**
     * Both arguments are required; this filter id has no fallback like the BOOKS_AND_AUDIOBOOKS
     * default used by the library functions.
     */
    fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
        NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

    fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

    /**
     * The one argument is forwarded unchanged, as in every function of this companion, which adds
     * no checks or conversion.
     */
    fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
  }
}

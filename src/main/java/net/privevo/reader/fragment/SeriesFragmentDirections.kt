/*
 * Supplies the series screen's navigation actions by passing every call to NavPrivevoDirections.
 * Arguments flow one way: the caller's values, or the defaults declared here when left out, go
 * unchanged to the matching NavPrivevoDirections function, and its result comes back typed as
 * NavDirections. No state is held and no call order is needed, since each function is a single
 * expression.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Holds only companion functions; the private constructor keeps it from being instantiated. Every
 * function hands its arguments straight to NavPrivevoDirections, so the same global action results
 * whether navigation starts here or elsewhere.
 */
class SeriesFragmentDirections private constructor() {
  companion object {
    /**
     * The declared NavDirections return type hides whatever concrete type NavPrivevoDirections
     * returns, so callers only get what NavDirections offers, such as the action id and the
     * arguments.
     */
    fun actionGlobalAuthorFragment(authorId: String, position: Int): NavDirections =
        NavPrivevoDirections.actionGlobalAuthorFragment(authorId, position)

    /**
     * contextId and contextScreen are both nullable Strings side by side, so passing them
     * positionally in the wrong order still compiles; named arguments avoid the mix-up. Leaving
     * both out forwards null for each.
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
     * Both ids default to the empty string rather than null, so an omitted id still reaches
     * NavPrivevoDirections as a non-null value. A caller can give one by name and leave the other
     * out, e.g. seriesId = id.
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
     * contextScreen is required here, whereas the book info and fast feedback functions let it
     * default to null.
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
     * previousScreen is the only parameter without a default and it comes last, so a caller
     * relying on the defaults must name it, e.g. actionGlobalEditListTitleFragment(previousScreen
     * = screen), and all three list fields then forward as null.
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
     * This default is always passed on explicitly, so it applies to callers here even if
     * NavPrivevoDirections declares a different one. The three library functions repeat the same
     * default, so changing one alone makes them differ.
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
     * With only bookId given, this forwards chapterId = null and fromStart = true; a call such as
     * actionGlobalReaderActivity(id, chapterId) still keeps fromStart true unless false is passed.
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
     * mediaTypeFilterId has no default here, unlike the three library functions, so callers must
     * choose the filter themselves.
     */
    fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
        NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

    fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

    /**
     * Each call builds its result only from that call's own arguments; this class caches nothing
     * between calls.
     */
    fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
  }
}

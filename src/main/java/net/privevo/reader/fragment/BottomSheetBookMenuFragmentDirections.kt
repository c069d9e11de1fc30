/*
 * Gives the book menu bottom sheet one function per global navigation action, and each produces
 * the NavDirections that the caller navigates with. The functions keep no state and do nothing
 * beyond one call into NavPrivevoDirections, so any of them may be called at any time and in any
 * order. Whatever a caller leaves out is filled from the defaults declared in these signatures
 * before the call is forwarded.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * This class has no instances or state, and each function hands its arguments unchanged to
 * NavPrivevoDirections. If a default or parameter order there changes, this class must change with
 * it, or the two entry points will disagree.
 */
class BottomSheetBookMenuFragmentDirections private constructor() {
  /**
   * A companion object makes these functions callable as
   * BottomSheetBookMenuFragmentDirections.actionGlobalHome() and the like. That is the only way to
   * reach them, since the constructor is private.
   */
  companion object {
    public fun actionGlobalLibraryListFragment(categoryId: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(categoryId,mediaTypeFilterId)

    /**
     * categoryId is nullable, and mediaTypeFilterId falls back to "BOOKS_AND_AUDIOBOOKS". Passing
     * only a category, as in actionGlobalLibraryFragmentSingle("c1"), forwards ("c1",
     * "BOOKS_AND_AUDIOBOOKS").
     */
    public fun actionGlobalLibraryFragmentSingle(categoryId: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragmentSingle(categoryId,mediaTypeFilterId)

    public fun actionGlobalLibraryFragment(categoryId: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(categoryId,mediaTypeFilterId)

    /**
     * source and previousScreen are nullable with null defaults. bookId is non-null and has no
     * default, so it must always be given.
     */
    public fun actionGlobalBookInfoFragment(
      bookId: String,
      source: String? = null,
      previousScreen: String? = null
    ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId,source,previousScreen)

    public fun actionGlobalAuthorFragment(authorId: String, position: Int): NavDirections =
        NavPrivevoDirections.actionGlobalAuthorFragment(authorId,position)

    public fun actionGlobalSpeakerFragment(speakerId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

    public fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

    public fun actionGlobalPlayerActivity(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

    /**
     * With only a bookId, the call forwards a null location and fromStart = true.
     */
    public fun actionGlobalReaderActivity(
      bookId: String,
      location: String? = null,
      fromStart: Boolean = true
    ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId,location,fromStart)

    /**
     * The required previousScreen follows three optional parameters, so callers that skip an
     * optional one must pass previousScreen by name.
     */
    public fun actionGlobalEditListTitleFragment(
      listId: String? = null,
      title: String? = null,
      subtitle: String? = null,
      previousScreen: String
    ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId,title,subtitle,previousScreen)

    public fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String):
        NavDirections = NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId,title)

    /**
     * Both ids default to non-null Strings, so NavPrivevoDirections never receives null here. To
     * set only seriesId, name it, because the first positional argument binds to bookId.
     */
    public fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""):
        NavDirections = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId,seriesId)

    public fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String):
        NavDirections = NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl,title)

    /**
     * Unlike most book-based actions in this class, bookId is optional here, and its default is
     * non-null.
     */
    public fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

    public fun actionGlobalBottomSheetSort(): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSort()

    public fun actionGlobalBookToListsFragment(bookId: String, listId: String):
        NavDirections = NavPrivevoDirections.actionGlobalBookToListsFragment(bookId,listId)

    public fun actionGlobalStartActivity(): NavDirections = NavPrivevoDirections.actionGlobalStartActivity()

    public fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

    public fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

    /**
     * Omitting showAll forwards true.
     */
    public fun actionGlobalCategorySelection(showAll: Boolean = true):
        NavDirections = NavPrivevoDirections.actionGlobalCategorySelection(showAll)

    public fun actionGlobalSettingsFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalSettingsFragment()

    public fun actionGlobalToMgmFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalToMgmFragment()

    public fun actionGlobalReturnBookFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

    public fun actionGlobalReviewsFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

    public fun actionGlobalInspirationFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalInspirationFragment()

    public fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

    /**
     * Both arguments are required here, and mediaTypeFilterId gets no "BOOKS_AND_AUDIOBOOKS"
     * fallback as it does in the library actions.
     */
    public fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
        NavPrivevoDirections.actionGlobalThemeFragment(themeId,mediaTypeFilterId)

    public fun actionGlobalNewFeaturesDialog(): NavDirections =
        NavPrivevoDirections.actionGlobalNewFeaturesDialog()

    public fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    /**
     * actionGlobalBottomSheetFastFeedback("b1") forwards ("b1", null, null). The nullable
     * arguments go through unchanged when they are given.
     */
    public fun actionGlobalBottomSheetFastFeedback(
      bookId: String,
      source: String? = null,
      screenName: String? = null
    ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId,source,screenName)

    public fun actionGlobalOfflineModeOff(): NavDirections =
        NavPrivevoDirections.actionGlobalOfflineModeOff()

    /**
     * This final action takes no arguments, so two calls return directions built from identical
     * input.
     */
    public fun actionGlobalOfflineModeFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalOfflineModeFragment()
  }
}

/*
 * Supplies the authors bottom sheet with one factory function per app-wide navigation action, and
 * each returns a NavDirections object for the caller to navigate with. Every function is a single
 * call into NavPrivevoDirections, so nothing is cached or shared between calls, and the calls can
 * be made in any order. When a caller omits an argument, the default declared in these signatures
 * is the value that gets forwarded.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * This class cannot be instantiated and holds no state. Every member only forwards its arguments
 * to NavPrivevoDirections, so the parameter order and defaults here must stay in step with it.
 * Otherwise, a call through this class would build different directions than the same call made
 * directly.
 */
class BottomSheetAuthorsMenuFragmentDirections private constructor() {
  /**
   * The members sit in the companion object so that they are called on the class name, as in
   * BottomSheetAuthorsMenuFragmentDirections.actionGlobalHome(). The private constructor leaves no
   * instance to call them on.
   */
  companion object {
    /**
     * This action and the next two library actions take the same pair of parameters. categoryId
     * may be null, and an omitted mediaTypeFilterId becomes "BOOKS_AND_AUDIOBOOKS", so
     * actionGlobalLibraryListFragment() forwards (null, "BOOKS_AND_AUDIOBOOKS").
     */
    public fun actionGlobalLibraryListFragment(categoryId: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(categoryId,mediaTypeFilterId)

    public fun actionGlobalLibraryFragmentSingle(categoryId: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragmentSingle(categoryId,mediaTypeFilterId)

    public fun actionGlobalLibraryFragment(categoryId: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(categoryId,mediaTypeFilterId)

    /**
     * Only bookId is required, so actionGlobalBookInfoFragment("b1") forwards ("b1", null, null).
     */
    public fun actionGlobalBookInfoFragment(
      bookId: String,
      source: String? = null,
      previousScreen: String? = null
    ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId,source,previousScreen)

    /**
     * position is forwarded exactly as given, with no range or sign check here.
     */
    public fun actionGlobalAuthorFragment(authorId: String, position: Int): NavDirections =
        NavPrivevoDirections.actionGlobalAuthorFragment(authorId,position)

    public fun actionGlobalSpeakerFragment(speakerId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

    public fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

    public fun actionGlobalPlayerActivity(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

    /**
     * fromStart defaults to true, so actionGlobalReaderActivity("b1") forwards ("b1", null, true).
     * A caller who wants the other case must pass false explicitly.
     */
    public fun actionGlobalReaderActivity(
      bookId: String,
      location: String? = null,
      fromStart: Boolean = true
    ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId,location,fromStart)

    /**
     * previousScreen is required but comes after three defaulted parameters. A caller who omits
     * any of those must therefore name it, as in actionGlobalEditListTitleFragment(previousScreen
     * = "s").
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
     * These defaults are non-null Strings rather than null, so the forwarded values are never
     * null. A single positional argument sets bookId, and setting only seriesId needs a named
     * argument.
     */
    public fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""):
        NavDirections = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId,seriesId)

    public fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String):
        NavDirections = NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl,title)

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
     * showAll defaults to true when the caller passes nothing.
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
     * Unlike the library actions, mediaTypeFilterId has no default here, so each caller must
     * supply it.
     */
    public fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
        NavPrivevoDirections.actionGlobalThemeFragment(themeId,mediaTypeFilterId)

    public fun actionGlobalNewFeaturesDialog(): NavDirections =
        NavPrivevoDirections.actionGlobalNewFeaturesDialog()

    public fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    /**
     * This has the same shape as actionGlobalBookInfoFragment, except that the third nullable
     * argument is forwarded as screenName.
     */
    public fun actionGlobalBottomSheetFastFeedback(
      bookId: String,
      source: String? = null,
      screenName: String? = null
    ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId,source,screenName)

    public fun actionGlobalOfflineModeOff(): NavDirections =
        NavPrivevoDirections.actionGlobalOfflineModeOff()

    /**
     * Parameterless actions such as this one have nothing to default or forward, so their result
     * depends only on NavPrivevoDirections.
     */
    public fun actionGlobalOfflineModeFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalOfflineModeFragment()
  }
}

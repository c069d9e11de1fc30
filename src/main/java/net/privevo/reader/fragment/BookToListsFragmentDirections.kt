/*
 * Gathers the navigation actions reachable from the book-to-lists screen. One is local and opens
 * the new-list screen with its own argument class. All the others are global and are forwarded
 * unchanged to NavPrivevoDirections with the same parameters and defaults. The private constructor
 * means the class is never instantiated, and every action is reached through its companion.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import net.privevo.reader.R

class BookToListsFragmentDirections private constructor() {
  /**
   * This is the private NavDirections for the local action. Only previousScreen is required, while
   * null ids or a null title are still written under their keys as null strings.
   */
  private data class BookToListsFragmentToNewListActivity(
    val bookId: String? = null,
    val listId: String? = null,
    val title: String? = null,
    val previousScreen: String
  ) : NavDirections {
    /**
     * The R id ties these arguments to the action declared under that id in the navigation graph.
     */
    override val actionId: Int = R.id.book_to_lists_fragment_to_new_list_activity

    /**
     * This is a getter rather than a stored value, so each read builds a new Bundle from the
     * current fields, and all four keys are always written.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("bookId", this.bookId)
      result.putString("listId", this.listId)
      result.putString("title", this.title)
      result.putString("previousScreen", this.previousScreen)
      return result
    }
  }

  companion object {
    /**
     * Every global action below only delegates. Defaults declared in these signatures are resolved
     * here and passed to NavPrivevoDirections explicitly.
     */
    fun actionGlobalAuthorFragment(authorId: String, position: Int) =
        net.privevo.reader.NavPrivevoDirections.actionGlobalAuthorFragment(authorId, position)

    fun actionGlobalBookInfoFragment(
      bookId: String,
      listId: String? = null,
      title: String? = null
    ) = net.privevo.reader.NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, listId, title)

    fun actionGlobalBookToListsFragment(bookId: String, listId: String) =
        net.privevo.reader.NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

    fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = "") =
        net.privevo.reader.NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

    fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String) =
        net.privevo.reader.NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

    fun actionGlobalBottomSheetFastFeedback(
      bookId: String,
      listId: String? = null,
      title: String? = null
    ) = net.privevo.reader.NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, listId, title)

    fun actionGlobalBottomSheetMediaFilter(contextScreen: String) =
        net.privevo.reader.NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    fun actionGlobalBottomSheetSort() = net.privevo.reader.NavPrivevoDirections.actionGlobalBottomSheetSort()

    fun actionGlobalBottomSheetSpeakers(bookId: String = "") =
        net.privevo.reader.NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

    /**
     * multiSelect defaults to true, so callers must pass false explicitly to turn it off.
     */
    fun actionGlobalCategorySelection(multiSelect: Boolean = true) =
        net.privevo.reader.NavPrivevoDirections.actionGlobalCategorySelection(multiSelect)

    /**
     * previousScreen is the one required parameter; omitted ids and title travel as null.
     */
    fun actionGlobalEditListTitleFragment(
      bookId: String? = null,
      listId: String? = null,
      title: String? = null,
      previousScreen: String
    ) = net.privevo.reader.NavPrivevoDirections.actionGlobalEditListTitleFragment(bookId, listId, title,
        previousScreen)

    fun actionGlobalHome() = net.privevo.reader.NavPrivevoDirections.actionGlobalHome()

    fun actionGlobalInspirationFragment() =
        net.privevo.reader.NavPrivevoDirections.actionGlobalInspirationFragment()

    fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String) =
        net.privevo.reader.NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

    /**
     * The three library actions share this signature and the default media type filter
     * BOOKS_AND_AUDIOBOOKS, differing only in the global action they map to.
     */
    fun actionGlobalLibraryFragment(
      listId: String? = null,
      mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
    ) = net.privevo.reader.NavPrivevoDirections.actionGlobalLibraryFragment(listId, mediaTypeFilterId)

    fun actionGlobalLibraryFragmentSingle(
      listId: String? = null,
      mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
    ) = net.privevo.reader.NavPrivevoDirections.actionGlobalLibraryFragmentSingle(listId, mediaTypeFilterId)

    fun actionGlobalLibraryListFragment(
      listId: String? = null,
      mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
    ) = net.privevo.reader.NavPrivevoDirections.actionGlobalLibraryListFragment(listId, mediaTypeFilterId)

    fun actionGlobalMyPrivevo() = net.privevo.reader.NavPrivevoDirections.actionGlobalMyPrivevo()

    fun actionGlobalNewFeaturesDialog() =
        net.privevo.reader.NavPrivevoDirections.actionGlobalNewFeaturesDialog()

    fun actionGlobalOfflineModeFragment() =
        net.privevo.reader.NavPrivevoDirections.actionGlobalOfflineModeFragment()

    fun actionGlobalOfflineModeOff() = net.privevo.reader.NavPrivevoDirections.actionGlobalOfflineModeOff()

    fun actionGlobalPlayerActivity(bookId: String) =
        net.privevo.reader.NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

    /**
     * startFromBeginning defaults to true, so callers wanting otherwise must pass false.
     */
    fun actionGlobalReaderActivity(
      bookId: String,
      title: String? = null,
      startFromBeginning: Boolean = true
    ) = net.privevo.reader.NavPrivevoDirections.actionGlobalReaderActivity(bookId, title,
        startFromBeginning)

    fun actionGlobalReturnBookFragment(bookId: String) =
        net.privevo.reader.NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

    fun actionGlobalReviewsFragment(bookId: String) =
        net.privevo.reader.NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

    fun actionGlobalSeriesFragment(seriesId: String) =
        net.privevo.reader.NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

    fun actionGlobalSettingsFragment() = net.privevo.reader.NavPrivevoDirections.actionGlobalSettingsFragment()

    fun actionGlobalSpeakerFragment(speakerId: String) =
        net.privevo.reader.NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

    fun actionGlobalStartActivity() = net.privevo.reader.NavPrivevoDirections.actionGlobalStartActivity()

    /**
     * Unlike the library actions, both parameters are required here and there is no default
     * filter.
     */
    fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String) =
        net.privevo.reader.NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

    fun actionGlobalToMgmFragment() = net.privevo.reader.NavPrivevoDirections.actionGlobalToMgmFragment()

    fun actionGlobalToReengagementFragment(bookId: String) =
        net.privevo.reader.NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

    /**
     * This is the only action built locally rather than delegated. It returns the private data
     * class typed as NavDirections, so callers see only actionId and arguments.
     */
    fun bookToListsFragmentToNewListActivity(
      bookId: String? = null,
      listId: String? = null,
      title: String? = null,
      previousScreen: String
    ): NavDirections = BookToListsFragmentToNewListActivity(bookId, listId, title, previousScreen)
  }
}

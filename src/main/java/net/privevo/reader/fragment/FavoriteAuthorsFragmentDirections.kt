/*
 * Builds the navigation requests that leave the favorite-authors screen. The private
 * ActionFavoriteAuthorsFragmentToAuthorFragment pairs one fixed action id with a Bundle holding an
 * author id and a new-book count. Every other factory forwards its parameters unchanged to
 * NavPrivevoDirections and returns its result. The outer class cannot be constructed, so callers
 * reach everything through the companion.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R

class FavoriteAuthorsFragmentDirections private constructor() {
  /**
   * Exposed only as NavDirections; as a data class, two instances with equal authorId and
   * newBooksCount are equal.
   */
  private data class ActionFavoriteAuthorsFragmentToAuthorFragment(
    val authorId: String,
    val newBooksCount: Int
  ) : NavDirections {
    /**
     * The same resource id for every instance; only the arguments vary.
     */
    override val actionId: Int =
        R.id.action_favorite_authors_fragment_to_author_fragment

    /**
     * A getter, not a stored value, so each read builds a new Bundle and changes to a returned
     * Bundle never reach this object or later reads. The keys are literal strings, so renaming one
     * changes what is found under it.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("authorId", this.authorId)
      result.putInt("newBooksCount", this.newBooksCount)
      return result
    }
  }

  /**
   * Every factory returns the NavDirections interface, so a caller cannot tell this screen's own
   * action from a forwarded global one.
   */
  companion object {
    /**
     * Global actions without arguments only return what NavPrivevoDirections builds.
     */
    fun actionGlobalHome(): NavDirections =
        NavPrivevoDirections.actionGlobalHome()

    fun actionGlobalMyPrivevo(): NavDirections =
        NavPrivevoDirections.actionGlobalMyPrivevo()

    /**
     * Defaults are filled in here before forwarding: a call with no arguments passes a null
     * sectionIndex and "BOOKS_AND_AUDIOBOOKS" explicitly.
     */
    fun actionGlobalLibraryFragment(sectionIndex: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(sectionIndex,
        mediaTypeFilterId)

    /**
     * Same parameters and defaults as actionGlobalLibraryFragment; only the NavPrivevoDirections
     * factory it calls differs.
     */
    fun actionGlobalLibraryFragmentSingle(sectionIndex: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragmentSingle(sectionIndex,
        mediaTypeFilterId)

    fun actionGlobalLibraryListFragment(listId: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(listId,
        mediaTypeFilterId)

    fun actionGlobalBookInfoFragment(bookId: String, contentId: String? = null, originScreen: String?
        = null): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, contentId,
        originScreen)

    /**
     * Unlike the library actions, mediaTypeFilterId has no default here and must be given.
     */
    fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
        NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

    fun actionGlobalStartActivity(): NavDirections = NavPrivevoDirections.actionGlobalStartActivity()

    fun actionGlobalPlayerActivity(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

    /**
     * Only bookId is required; tryRestartBook stays true unless a caller passes false.
     */
    fun actionGlobalReaderActivity(bookId: String, bookAnalyticsIdentifier: String? = null,
        tryRestartBook: Boolean = true): NavDirections =
        NavPrivevoDirections.actionGlobalReaderActivity(bookId, bookAnalyticsIdentifier, tryRestartBook)

    /**
     * Takes the same arguments as actionFavoriteAuthorsFragmentToAuthorFragment, but the result
     * comes from NavPrivevoDirections instead of the private class.
     */
    fun actionGlobalAuthorFragment(authorId: String, newBooksCount: Int): NavDirections =
        NavPrivevoDirections.actionGlobalAuthorFragment(authorId, newBooksCount)

    fun actionGlobalSpeakerFragment(speakerId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

    fun actionGlobalSettingsFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalSettingsFragment()

    fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

    fun actionGlobalNewFeaturesDialog(): NavDirections =
        NavPrivevoDirections.actionGlobalNewFeaturesDialog()

    fun actionGlobalReviewsFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

    fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

    fun actionGlobalReturnBookFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

    fun actionGlobalOfflineModeFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalOfflineModeFragment()

    fun actionGlobalInspirationFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalInspirationFragment()

    fun actionGlobalOfflineModeOff(): NavDirections =
        NavPrivevoDirections.actionGlobalOfflineModeOff()

    fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

    fun actionGlobalCategorySelection(showAll: Boolean = true): NavDirections =
        NavPrivevoDirections.actionGlobalCategorySelection(showAll)

    /**
     * previousScreen is required yet follows three optional parameters, so a caller that skips any
     * of them must pass it by name, as in actionGlobalEditListTitleFragment(previousScreen =
     * screenName).
     */
    fun actionGlobalEditListTitleFragment(listId: String? = null, listTitleParameter: String? =
        null, mediaTypeFilterId: String? = null, previousScreen: String): NavDirections =
        NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, listTitleParameter,
        mediaTypeFilterId, previousScreen)

    fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
        NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

    fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

    fun actionGlobalBottomSheetSort(): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSort()

    fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

    /**
     * Both ids default to empty strings rather than null, so the forwarded values are never null.
     */
    fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

    fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

    /**
     * bookId is required; creationTime and placementCode are forwarded as null when omitted.
     */
    fun actionGlobalBottomSheetFastFeedback(bookId: String, creationTime: String? = null,
        placementCode: String? = null): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, creationTime, placementCode)

    /**
     * This is the only action owned by this screen. The global actions delegate to
     * NavPrivevoDirections.
     */
    fun actionFavoriteAuthorsFragmentToAuthorFragment(authorId: String, newBooksCount: Int):
        NavDirections = ActionFavoriteAuthorsFragmentToAuthorFragment(authorId, newBooksCount)
  }
}

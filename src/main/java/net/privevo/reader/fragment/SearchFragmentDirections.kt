/*
 * Builds the NavDirections values that move the app away from the search screen. Three private
 * data classes hold the search-local actions, each with its action id and a Bundle built from its
 * fields. The companion object is the only way to get them: its first three factories build those
 * classes, and every later factory passes its arguments to NavPrivevoDirections unchanged. Callers
 * see only the NavDirections interface, so the concrete classes can't be built or inspected
 * elsewhere.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R

/**
 * With a private constructor and no instance members, this class is never created; everything is
 * reached through the companion object.
 */
class SearchFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances with the same query and mediaType are equal and
   * hash alike; actionId is the same for every instance.
   */
  private data class ActionSearchFragmentToBookSearchFragment(
    val query: String,
    val mediaType: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_search_fragment_to_book_search_fragment

    /**
     * This getter runs on every read, so each access returns a new Bundle; changes made to one
     * returned Bundle don't reach the next. The destination reads values by these keys, so
     * renaming a key here alone would leave it without that argument.
     */
    override val arguments: Bundle get() = Bundle().apply {
        // Inside apply, plain this is the Bundle, so the label is needed to reach the data class's
        // own query and mediaType.
        putString("query", this@ActionSearchFragmentToBookSearchFragment.query)
        putInt("mediaType", this@ActionSearchFragmentToBookSearchFragment.mediaType)
      }
  }

  /**
   * Carries only the query; unlike the book action, its Bundle has no mediaType key.
   */
  private data class ActionSearchFragmentToAuthorSearchFragment(
    val query: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_search_fragment_to_author_search_fragment

    override val arguments: Bundle get() = Bundle().apply {
        putString("query", this@ActionSearchFragmentToAuthorSearchFragment.query)
      }
  }

  /**
   * Same shape as the author action; only the action id differs.
   */
  private data class ActionSearchFragmentToCategorySearchFragment(
    val query: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_search_fragment_to_category_search_fragment

    override val arguments: Bundle get() = Bundle().apply {
        putString("query", this@ActionSearchFragmentToCategorySearchFragment.query)
      }
  }

  companion object {
    /**
     * Only these three actions start at the search screen. Every function below forwards to
     * NavPrivevoDirections, so global actions can be reached through this class too.
     */
    fun actionSearchFragmentToBookSearchFragment(query: String, mediaType: Int): NavDirections = ActionSearchFragmentToBookSearchFragment(query, mediaType)

    /**
     * The query is stored as given; nothing here trims or checks it, so an empty string reaches
     * the destination as an empty string.
     */
    fun actionSearchFragmentToAuthorSearchFragment(query: String): NavDirections = ActionSearchFragmentToAuthorSearchFragment(query)

    fun actionSearchFragmentToCategorySearchFragment(query: String): NavDirections = ActionSearchFragmentToCategorySearchFragment(query)

    /**
     * Each function from here down only forwards its arguments; any default is filled in before
     * the call, so NavPrivevoDirections always gets explicit values.
     */
    fun actionGlobalStartActivity(): NavDirections = NavPrivevoDirections.actionGlobalStartActivity()

    fun actionGlobalReturnBookFragment(bookId: String): NavDirections = NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

    fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

    fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String):
        NavDirections = NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

    fun actionGlobalBottomSheetSort(): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetSort()

    /**
     * Called with no argument, it forwards an empty bookId.
     */
    fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections
        = NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

    /**
     * Either id can be left out; both are forwarded, including when they are empty.
     */
    fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections
        = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

    fun actionGlobalNewFeaturesDialog(): NavDirections = NavPrivevoDirections.actionGlobalNewFeaturesDialog()

    fun actionGlobalBottomSheetFastFeedback(
            bookId: String,
            source: String? = null,
            section: String? = null
        ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, source, section)

    fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections
        = NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

    /**
     * previousScreen is required but comes after three optional parameters, so a caller who skips
     * those must pass previousScreen by name.
     */
    fun actionGlobalEditListTitleFragment(
            listId: String? = null,
            listTitle: String? = null,
            listDescription: String? = null,
            previousScreen: String
        ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(
         listId,
         listTitle,
         listDescription,
         previousScreen
    )

    /**
     * Example: actionGlobalReaderActivity("b1") forwards ("b1", null, true).
     */
    fun actionGlobalReaderActivity(
            bookId: String,
            startPosition: String? = null,
            fromStart: Boolean = true
        ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, startPosition, fromStart)

    fun actionGlobalSpeakerFragment(speakerId: String): NavDirections
        = NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

    fun actionGlobalPlayerActivity(bookId: String): NavDirections
        = NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

    fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

    /**
     * Called with no argument, showSeeAll is true.
     */
    fun actionGlobalCategorySelection(showSeeAll: Boolean = true): NavDirections
        = NavPrivevoDirections.actionGlobalCategorySelection(showSeeAll)

    fun actionGlobalSeriesFragment(seriesId: String): NavDirections
        = NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

    fun actionGlobalAuthorFragment(authorId: String, position: Int): NavDirections
        = NavPrivevoDirections.actionGlobalAuthorFragment(authorId, position)

    fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

    fun actionGlobalReviewsFragment(bookId: String): NavDirections
        = NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

    fun actionGlobalInspirationFragment(): NavDirections = NavPrivevoDirections.actionGlobalInspirationFragment()

    fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections
        = NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

    /**
     * This and the next two library functions share the same default filter, so a call with no
     * arguments forwards (null, "BOOKS_AND_AUDIOBOOKS").
     */
    fun actionGlobalLibraryFragment(sourceId: String? = null, mediaTypeFilterId: String
        = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryFragment(sourceId, mediaTypeFilterId)

    fun actionGlobalLibraryFragmentSingle(sourceId: String? = null, mediaTypeFilterId: String
        = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryFragmentSingle(sourceId, mediaTypeFilterId)

    fun actionGlobalLibraryListFragment(sourceId: String? = null, mediaTypeFilterId: String
        = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryListFragment(sourceId, mediaTypeFilterId)

    /**
     * Same parameters and defaults as actionGlobalBottomSheetFastFeedback, with only the target
     * action differing.
     */
    fun actionGlobalBookInfoFragment(
            bookId: String,
            source: String? = null,
            section: String? = null
        ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, source, section)

    fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections
        = NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    fun actionGlobalSettingsFragment(): NavDirections = NavPrivevoDirections.actionGlobalSettingsFragment()

    /**
     * Unlike the library functions, mediaTypeFilterId has no default here, so callers must always
     * supply it.
     */
    fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections
        = NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

    fun actionGlobalToReengagementFragment(bookId: String): NavDirections
        = NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

    fun actionGlobalOfflineModeFragment(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeFragment()

    fun actionGlobalOfflineModeOff(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeOff()
  }
}

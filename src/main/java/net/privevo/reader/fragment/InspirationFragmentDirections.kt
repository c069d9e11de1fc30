/*
 * Builds navigation requests for the inspiration screen: each factory in the companion object
 * returns a NavDirections value that pairs an action resource id with a Bundle of string
 * arguments, for a caller to hand to a navigation controller. Four local actions are built from
 * private data classes in this file. Every global action is forwarded to NavPrivevoDirections with
 * the same arguments in the same order. No state is shared, and each call creates a fresh object.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R

/**
 * The private constructor leaves the companion object as the only entry point, so this class
 * itself is never instantiated.
 */
class InspirationFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal collectionId and mediaTypeFilterId compare equal and
   * share a hash code, so equality follows the arguments rather than identity.
   */
  private data class ActionDiscoverFragmentToSeriesListFragment(
    val collectionId: String,
    val mediaTypeFilterId: String
  ) : NavDirections {
    /**
     * Each of the four local classes uses its own R.id action, and that id is what separates them
     * once they are typed as NavDirections.
     */
    override val actionId: Int = R.id.action_discover_fragment_to_series_list_fragment

    /**
     * The getter builds a new Bundle on every read, so changes a caller makes to one returned
     * bundle do not show up in later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("collectionId", this.collectionId)
        result.putString("mediaTypeFilterId", this.mediaTypeFilterId)
        return result
      }
  }

  /**
   * Both arguments default to null, but the getter still writes both keys; for example,
   * actionDiscoverFragmentToVerticalGenListFragment() yields a bundle holding listId and
   * mediaTypeFilterId mapped to null rather than missing keys.
   */
  private data class ActionDiscoverFragmentToVerticalGenListFragment(
    val listId: String? = null,
    val mediaTypeFilterId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_discover_fragment_to_vertical_gen_list_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("listId", this.listId)
        result.putString("mediaTypeFilterId", this.mediaTypeFilterId)
        return result
      }
  }

  /**
   * This class has the same shape as the series-list action, but the identifier travels under the
   * bare key "id", so renaming a key changes what a receiver finds under it.
   */
  private data class ActionDiscoverFragmentToVerticalThemeListFragment(
    val id: String,
    val mediaTypeFilterId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_discover_fragment_to_vertical_theme_list_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("mediaTypeFilterId", this.mediaTypeFilterId)
        return result
      }
  }

  /**
   * bookId is required, while listId and previousScreen may be null; all three keys are written
   * either way.
   */
  private data class ActionDiscoverFragmentToBookInfoFragment(
    val bookId: String,
    val listId: String? = null,
    val previousScreen: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_discover_fragment_to_book_info_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("bookId", this.bookId)
        result.putString("listId", this.listId)
        result.putString("previousScreen", this.previousScreen)
        return result
      }
  }

  companion object {
    /**
     * The global actions delegate to NavPrivevoDirections, so they work from any destination, not
     * only this one.
     */
    fun actionGlobalAuthorFragment(
      authorId: String,
      previousScreenPosition: Int
    ): NavDirections =
        NavPrivevoDirections.actionGlobalAuthorFragment(
        authorId,
        previousScreenPosition)

    fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
        NavPrivevoDirections.actionGlobalThemeFragment(
        themeId,
        mediaTypeFilterId)

    fun actionGlobalStartActivity(): NavDirections = NavPrivevoDirections.actionGlobalStartActivity()

    fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

    /**
     * The defaults are empty strings rather than null, so a caller that gives only bookId or only
     * seriesId still forwards a non-null value for the other.
     */
    fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId,
        seriesId)

    /**
     * If showReaderTutorial is omitted, true is forwarded, so a caller must pass false explicitly;
     * previousScreen may stay null.
     */
    fun actionGlobalReaderActivity(
      bookId: String,
      previousScreen: String? = null,
      showReaderTutorial: Boolean = true
    ): NavDirections =
        NavPrivevoDirections.actionGlobalReaderActivity(bookId,
        previousScreen, showReaderTutorial)

    fun actionGlobalReturnBookFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

    fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    fun actionGlobalSettingsFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalSettingsFragment()

    fun actionGlobalReviewsFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

    fun actionGlobalPlayerActivity(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

    fun actionGlobalInspirationFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalInspirationFragment()

    fun actionGlobalNewFeaturesDialog(): NavDirections =
        NavPrivevoDirections.actionGlobalNewFeaturesDialog()

    fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
        NavPrivevoDirections.actionGlobalBookToListsFragment(bookId,
            listId)

    fun actionGlobalSpeakerFragment(speakerId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

    fun actionGlobalOfflineModeOff(): NavDirections =
        NavPrivevoDirections.actionGlobalOfflineModeOff()

    /**
     * This wrapper always passes both arguments explicitly, so this default applies here even if
     * NavPrivevoDirections declares a different one.
     */
    fun actionGlobalLibraryFragment(id: String? = null,
        mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryFragment(id,
        mediaTypeFilterId)

    fun actionGlobalBottomSheetFastFeedback(
      bookId: String,
      previousScreen: String? = null,
      listId: String? = null
    ): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId,
        previousScreen, listId)

    fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

    fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl,
        title)

    fun actionGlobalOfflineModeFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalOfflineModeFragment()

    /**
     * If onBoardingFlow is omitted, true is forwarded.
     */
    fun actionGlobalCategorySelection(onBoardingFlow: Boolean = true): NavDirections =
        NavPrivevoDirections.actionGlobalCategorySelection(onBoardingFlow)

    /**
     * The private data class is returned typed as NavDirections, so callers see only actionId and
     * arguments and cannot read or copy its fields.
     */
    fun actionDiscoverFragmentToSeriesListFragment(collectionId: String,
        mediaTypeFilterId: String): NavDirections = ActionDiscoverFragmentToSeriesListFragment(collectionId,
        mediaTypeFilterId)

    /**
     * If listId is omitted, null is forwarded, and if mediaTypeFilterId is omitted,
     * "BOOKS_AND_AUDIOBOOKS" is forwarded, matching actionGlobalLibraryFragment.
     */
    fun actionGlobalLibraryListFragment(listId: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(listId,
        mediaTypeFilterId)

    /**
     * This wrapper uses the same "BOOKS_AND_AUDIOBOOKS" default as the two library wrappers above,
     * so changing one of these strings alone makes the three entry points forward different values
     * when callers omit the argument.
     */
    fun actionGlobalLibraryFragmentSingle(id: String? = null,
        mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryFragmentSingle(id,
        mediaTypeFilterId)

    /**
     * The required previousScreen comes after three nullable defaults, so a caller giving only
     * previousScreen must name it, as in actionGlobalEditListTitleFragment(previousScreen =
     * value).
     */
    fun actionGlobalEditListTitleFragment(
      listId: String? = null,
      listTitle: String? = null,
      listDescription: String? = null,
      previousScreen: String
    ): NavDirections =
        NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, listTitle,
        listDescription, previousScreen)

    fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

    fun actionGlobalToMgmFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalToMgmFragment()

    fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

    fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections
        = NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId,
        title)

    fun actionGlobalBottomSheetSort(): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSort()

    /**
     * If bookId is omitted, an empty string is forwarded, not null.
     */
    fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

    /**
     * Unlike the theme-list action, both arguments here are optional and nullable, so a call with
     * no arguments is valid.
     */
    fun actionDiscoverFragmentToVerticalGenListFragment(listId: String? = null,
        mediaTypeFilterId: String? = null): NavDirections =
        ActionDiscoverFragmentToVerticalGenListFragment(listId, mediaTypeFilterId)

    fun actionDiscoverFragmentToVerticalThemeListFragment(id: String,
        mediaTypeFilterId: String): NavDirections = ActionDiscoverFragmentToVerticalThemeListFragment(id,
        mediaTypeFilterId)

    /**
     * This is the local counterpart of actionGlobalBookInfoFragment below, with the same
     * parameters and defaults; it carries R.id.action_discover_fragment_to_book_info_fragment,
     * whereas the global one gets whatever id NavPrivevoDirections assigns.
     */
    fun actionDiscoverFragmentToBookInfoFragment(
      bookId: String,
      listId: String? = null,
      previousScreen: String? = null
    ): NavDirections =
        ActionDiscoverFragmentToBookInfoFragment(bookId,
        listId, previousScreen)

    /**
     * bookId, listId and previousScreen are forwarded unchanged, so nulls in the two optional
     * values pass through as they are.
     */
    fun actionGlobalBookInfoFragment(
      bookId: String,
      listId: String? = null,
      previousScreen: String? = null
    ): NavDirections =
        NavPrivevoDirections.actionGlobalBookInfoFragment(bookId,
        listId, previousScreen)
  }
}

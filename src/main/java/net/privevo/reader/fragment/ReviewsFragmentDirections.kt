/*
 * Builds the NavDirections objects that navigation from the reviews screen hands over. The one
 * local action, to the comment activity, is a private data class whose actionId is fixed and whose
 * arguments Bundle is rebuilt from bookId and previousScreen on every read. The other companion
 * functions pass their parameters unchanged to NavPrivevoDirections. Kotlin fills in the default
 * values declared here before forwarding, so a caller that omits an argument gets the value
 * written in this file. The class cannot be instantiated, so the companion functions are the only
 * entry points.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R

/**
 * The private constructor leaves the companion functions as the only way to reach these actions.
 */
class ReviewsFragmentDirections private constructor() {
  /**
   * Being a data class gives equals and hashCode over both fields, so two actions built from the
   * same bookId and previousScreen compare equal.
   */
  private data class ActionReviewsFragmentToCommentActivity(
    val bookId: String,
    val previousScreen: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_reviews_fragment_to_comment_activity

    /**
     * Each read builds a fresh Bundle, so changing the returned bundle does not affect later
     * reads. Both keys are always written, and previousScreen is required here, while the global
     * book info action leaves it nullable.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("bookId", this.bookId)
        result.putString("previousScreen", this.previousScreen)
        return result
      }
  }

  companion object {
    /**
     * The return type is the NavDirections interface, which keeps the private class out of
     * callers' code.
     */
    fun actionReviewsFragmentToCommentActivity(bookId: String, previousScreen: String): NavDirections = ActionReviewsFragmentToCommentActivity(bookId, previousScreen)

    /**
     * The global actions just forward to NavPrivevoDirections, so their ids and argument handling
     * live there and stay shared with other screens.
     */
    fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

    /**
     * With only a bookId, for example actionGlobalReaderActivity("b1"), the call forwards ("b1",
     * null, true), so a new window is the default.
     */
    fun actionGlobalReaderActivity(
      bookId: String,
      source: String? = null,
      isNewWindow: Boolean = true
    ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, source, isNewWindow)

    fun actionGlobalSettingsFragment(): NavDirections = NavPrivevoDirections.actionGlobalSettingsFragment()

    /**
     * The three library actions share the default media filter "BOOKS_AND_AUDIOBOOKS" and a null
     * categoryId.
     */
    fun actionGlobalLibraryFragment(
      categoryId: String? = null,
      mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
    ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(categoryId, mediaTypeFilterId)

    fun actionGlobalLibraryFragmentSingle(
      categoryId: String? = null,
      mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
    ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragmentSingle(categoryId, mediaTypeFilterId)

    fun actionGlobalLibraryListFragment(
      categoryId: String? = null,
      mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
    ): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(categoryId, mediaTypeFilterId)

    fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

    fun actionGlobalReturnBookFragment(bookId: String): NavDirections = NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

    fun actionGlobalNewFeaturesDialog(): NavDirections = NavPrivevoDirections.actionGlobalNewFeaturesDialog()

    fun actionGlobalToReengagementFragment(bookId: String): NavDirections = NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

    fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

    fun actionGlobalSeriesFragment(seriesId: String): NavDirections = NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

    fun actionGlobalInspirationFragment(): NavDirections = NavPrivevoDirections.actionGlobalInspirationFragment()

    /**
     * Unlike the library actions, the theme action has no default for mediaTypeFilterId, so every
     * caller must pass one.
     */
    fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String):
        NavDirections = NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

    fun actionGlobalSpeakerFragment(speakerId: String):
        NavDirections = NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

    /**
     * index is forwarded as given, and no range check happens here.
     */
    fun actionGlobalAuthorFragment(authorId: String, index: Int):
        NavDirections = NavPrivevoDirections.actionGlobalAuthorFragment(authorId, index)

    fun actionGlobalCategorySelection(multiSelect: Boolean = true): NavDirections =
        NavPrivevoDirections.actionGlobalCategorySelection(multiSelect)

    /**
     * Omitted ids are forwarded as empty strings rather than null, so both parameters always carry
     * a non-null value.
     */
    fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

    fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

    fun actionGlobalStartActivity(): NavDirections = NavPrivevoDirections.actionGlobalStartActivity()

    fun actionGlobalReviewsFragment(bookId: String):
        NavDirections = NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

    fun actionGlobalBookInfoFragment(
      bookId: String,
      previousScreen: String? = null,
      source: String? = null
    ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, previousScreen, source)

    fun actionGlobalBottomSheetFastFeedback(
      bookId: String,
      previousScreen: String? = null,
      source: String? = null
    ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, previousScreen, source)

    fun actionGlobalOfflineModeOff(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeOff()

    fun actionGlobalOfflineModeFragment(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeFragment()

    fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
        NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

    fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

    fun actionGlobalBottomSheetSort(): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetSort()

    fun actionGlobalBottomSheetMediaFilter(contextScreen: String):
        NavDirections = NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

    fun actionGlobalPlayerActivity(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

    /**
     * previousScreen comes last and has no default, so a caller that skips the earlier arguments
     * must name it. For example, actionGlobalEditListTitleFragment(previousScreen = "x") forwards
     * (null, null, null, "x").
     */
    fun actionGlobalEditListTitleFragment(
      listId: String? = null,
      title: String? = null,
      description: String? = null,
      previousScreen: String
    ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, title, description, previousScreen)
  }
}

/*
 * Builds the NavDirections values that the book details screen passes to the Navigation component
 * to leave for other destinations. Callers go through the companion functions. Each function
 * either wraps its arguments in one of the private data classes at the bottom, which pair an R.id
 * action id with a Bundle of arguments, or passes the same arguments on to NavPrivevoDirections.
 * No state is shared: every call returns a new immutable object, and its Bundle is built afresh
 * each time arguments is read.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R

/**
 * The class is never instantiated; callers use the companion factories. Each factory returns
 * either a private action class below, whose id is scoped to the book info screen, or the matching
 * global action from NavPrivevoDirections.
 */
class BookDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * With the defaults, actionBookInfoFragmentToReaderActivity("b1") produces arguments
     * bookId=b1, jumpTo=null and showCover=true under the action id scoped to this screen.
     */
    fun actionBookInfoFragmentToReaderActivity(
      bookId: String,
      jumpTo: String? = null,
      showCover: Boolean = true
    ): NavDirections = ActionBookInfoFragmentToReaderActivity(bookId, jumpTo, showCover)

    /**
     * Same parameters and defaults as the local reader action, but the result is whatever
     * NavPrivevoDirections builds for these values, so its action id differs from the local one.
     */
    fun actionGlobalReaderActivity(
      bookId: String,
      jumpTo: String? = null,
      showCover: Boolean = true
    ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, jumpTo, showCover)

    fun actionGlobalPlayerActivity(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

    /**
     * Local and global series actions carry the same single seriesId argument and differ only in
     * which class supplies the action id.
     */
    fun actionBookInfoFragmentToSeriesFragment(seriesId: String): NavDirections =
        ActionBookInfoFragmentToSeriesFragment(seriesId)

    fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

    /**
     * Both list ids are required here and in the global twin below; neither has a default.
     */
    fun actionBookInfoFragmentToBookToListsFragment(bookId: String, listId: String): NavDirections
        = ActionBookInfoFragmentToBookToListsFragment(bookId, listId)

    fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
        NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

    fun actionBookInfoFragmentToReviewsFragment(bookId: String): NavDirections =
        ActionBookInfoFragmentToReviewsFragment(bookId)

    fun actionGlobalReviewsFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

    /**
     * previousScreen and title default to null and are handed on unchanged, so the receiving sheet
     * gets nulls when callers omit them.
     */
    fun actionGlobalBottomSheetFastFeedback(
      bookId: String,
      previousScreen: String? = null,
      title: String? = null
    ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, previousScreen, title)

    /**
     * Comment screen is reachable only through a local action here; no global variant is offered
     * in this companion.
     */
    fun actionBookInfoFragmentToCommentActivity(bookId: String, previousScreen: String): NavDirections =
        ActionBookInfoFragmentToCommentActivity(bookId, previousScreen)

    /**
     * The default filter id matches the three global library functions below. If one default
     * changes and the others do not, the same call reaches a different filter depending on which
     * function is used.
     */
    fun actionBookInfoFragmentToLibraryFragment(
        categoryId: String? = null,
        mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
    ) : NavDirections = ActionBookInfoFragmentToLibraryFragment(categoryId, mediaTypeFilterId)

    fun actionGlobalAuthorFragment(authorId: String, index: Int): NavDirections =
        NavPrivevoDirections.actionGlobalAuthorFragment(authorId, index)

    fun actionGlobalSpeakerFragment(speakerId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

    fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

    fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

    fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections =
      NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

    fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

    fun actionGlobalLibraryFragment(
        categoryId: String? = null,
        mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
    ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(categoryId, mediaTypeFilterId)

    fun actionGlobalLibraryListFragment(
        categoryId: String? = null,
        mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
    ): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(categoryId, mediaTypeFilterId)

    fun actionGlobalLibraryFragmentSingle(
        categoryId: String? = null,
        mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
    ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragmentSingle(categoryId, mediaTypeFilterId)

    fun actionGlobalCategorySelection(allCategories: Boolean = true): NavDirections =
        NavPrivevoDirections.actionGlobalCategorySelection(allCategories)

    fun actionGlobalOfflineModeFragment(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeFragment()

    fun actionGlobalOfflineModeOff(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeOff()

    fun actionGlobalStartActivity(): NavDirections = NavPrivevoDirections.actionGlobalStartActivity()

    fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

    fun actionGlobalNewFeaturesDialog(): NavDirections = NavPrivevoDirections.actionGlobalNewFeaturesDialog()

    fun actionGlobalSettingsFragment(): NavDirections = NavPrivevoDirections.actionGlobalSettingsFragment()

    fun actionGlobalInspirationFragment(): NavDirections = NavPrivevoDirections.actionGlobalInspirationFragment()

    /**
     * Unlike the library functions, both theme arguments are required, so callers must choose a
     * media filter explicitly.
     */
    fun actionGlobalThemeFragment(
        themeId: String,
        mediaTypeFilterId: String
    ): NavDirections = NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

    /**
     * Book info can be reopened from here through the global action, with previousScreen and
     * jumpTo both nullable and defaulting to null.
     */
    fun actionGlobalBookInfoFragment(
        bookId: String,
        previousScreen: String? = null,
        jumpTo: String? = null
    ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, previousScreen, jumpTo)

    fun actionGlobalBottomSheetSort(): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetSort()

    fun actionGlobalReturnBookFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

    /**
     * Local and global re-engagement actions both carry only bookId.
     */
    fun actionBookInfoFragmentToReengagementFragment(bookId: String): NavDirections =
      ActionBookInfoFragmentToReengagementFragment(bookId)

    fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

    /**
     * Similar-books navigation exists only as a local action in this companion.
     */
    fun actionBookInfoFragmentToSimilarFragment(bookId: String): NavDirections =
        ActionBookInfoFragmentToSimilarFragment(bookId)

    /**
     * previousScreen has no default but follows three defaulted parameters, so a caller that skips
     * any of those must pass previousScreen by name.
     */
    fun actionGlobalEditListTitleFragment(
      listId: String? = null,
      title: String? = null,
      description: String? = null,
      previousScreen: String
    ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, title, description, previousScreen)

    fun actionGlobalBottomSheetCustomListOptions(
      listId: String,
      title: String
    ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

    fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

    /**
     * Categories navigation is local only and, unlike the other local actions, its class writes
     * the id under a different key.
     */
    fun actionBookInfoFragmentToCategoriesFragment(bookId: String): NavDirections = ActionBookInfoFragmentToCategoriesFragment(bookId)
  }

  /**
   * As a data class, equals, hashCode and toString derive from the three constructor values, so
   * two calls with equal arguments give equal directions. The defaults repeat the factory's, but
   * the factory always passes all three explicitly.
   */
  private data class ActionBookInfoFragmentToReaderActivity(
    val bookId: String,
    val jumpTo: String? = null,
    val showCover: Boolean = true
  ) : NavDirections {
    /**
     * Stored once at construction. The referenced R.id entry must exist, or the reference does not
     * compile.
     */
    override val actionId: Int = R.id.action_book_info_fragment_to_reader_activity

    /**
     * The getter builds a new Bundle on every read, so changes made to one returned Bundle never
     * reach the action or later reads. The labelled this is needed because inside apply, plain
     * this is the Bundle.
     */
    override val arguments: Bundle get() = Bundle().apply {
      putString("bookId", this@ActionBookInfoFragmentToReaderActivity.bookId)
      // putString accepts null, so a null jumpTo is written as a key with a null value rather than
      // left out.
      putString("jumpTo", this@ActionBookInfoFragmentToReaderActivity.jumpTo)
      putBoolean("showCover", this@ActionBookInfoFragmentToReaderActivity.showCover)
    }
  }

  private data class ActionBookInfoFragmentToSeriesFragment(
    val seriesId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_book_info_fragment_to_series_fragment

    /**
     * The string keys are what the receiving screen sees. Renaming a Kotlin property does not
     * rename its key.
     */
    override val arguments: Bundle get() = Bundle().apply {
      putString("seriesId", this@ActionBookInfoFragmentToSeriesFragment.seriesId)
    }
  }

  private data class ActionBookInfoFragmentToBookToListsFragment(
    val bookId: String,
    val listId: String
  ) : NavDirections {
    /**
     * Action id is scoped to the book info screen, distinct from the id NavPrivevoDirections
     * supplies for the global list action.
     */
    override val actionId: Int = R.id.action_book_info_fragment_to_book_to_lists_fragment

    override val arguments: Bundle get() = Bundle().apply {
      putString("bookId", this@ActionBookInfoFragmentToBookToListsFragment.bookId)
      putString("listId", this@ActionBookInfoFragmentToBookToListsFragment.listId)
    }
  }

  private data class ActionBookInfoFragmentToReviewsFragment(
    val bookId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_book_info_fragment_to_reviews_fragment

    override val arguments: Bundle get() = Bundle().apply {
      putString("bookId", this@ActionBookInfoFragmentToReviewsFragment.bookId)
    }
  }

  /**
   * previousScreen is non-null here, whereas several global actions above accept null for it.
   */
  private data class ActionBookInfoFragmentToCommentActivity(
    val bookId: String,
    val previousScreen: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_book_info_fragment_to_comment_activity

    override val arguments: Bundle get() = Bundle().apply {
      putString("bookId", this@ActionBookInfoFragmentToCommentActivity.bookId)
      // Both values are non-null by type, so the Bundle always holds real strings for these two
      // keys.
      putString("previousScreen", this@ActionBookInfoFragmentToCommentActivity.previousScreen)
    }
  }

  private data class ActionBookInfoFragmentToLibraryFragment(
    val categoryId: String? = null,
    val mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
  ) : NavDirections {
    override val actionId: Int = R.id.action_book_info_fragment_to_library_fragment

    override val arguments: Bundle get() = Bundle().apply {
      // A null categoryId is stored as an explicit null under categoryId, as with jumpTo above.
      putString("categoryId", this@ActionBookInfoFragmentToLibraryFragment.categoryId)
      // mediaTypeFilterId is always present, taking the default BOOKS_AND_AUDIOBOOKS when the
      // factory's default is used.
      putString("mediaTypeFilterId", this@ActionBookInfoFragmentToLibraryFragment.mediaTypeFilterId)
    }
  }

  private data class ActionBookInfoFragmentToReengagementFragment(
    val bookId: String
  ) : NavDirections {
    /**
     * Each remaining single-argument class follows the same shape: a fixed action id and a
     * one-entry Bundle.
     */
    override val actionId: Int = R.id.action_book_info_fragment_to_reengagement_fragment

    override val arguments: Bundle get() = Bundle().apply {
      putString("bookId", this@ActionBookInfoFragmentToReengagementFragment.bookId)
    }
  }

  private data class ActionBookInfoFragmentToSimilarFragment(
    val bookId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_book_info_fragment_to_similar_fragment

    override val arguments: Bundle get() = Bundle().apply {
      putString("bookId", this@ActionBookInfoFragmentToSimilarFragment.bookId)
    }
  }

  private data class ActionBookInfoFragmentToCategoriesFragment(
      val bookId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_book_info_fragment_to_categories_fragment

    override val arguments: Bundle get() = Bundle().apply {
      // The id is stored under book_id, while every other class here uses bookId. Changing either
      // spelling changes the key the receiver finds.
      putString("book_id", this@ActionBookInfoFragmentToCategoriesFragment.bookId)
    }
  }
}

/*
 * Provides helper functions that each build a NavDirections object by delegating to the matching
 * global action in NavPrivevoDirections, adding only default values for some parameters. Nothing
 * here navigates: a caller still has to hand the returned NavDirections on to navigation code.
 * Because defaults are applied here before forwarding, the defaults at this level decide what an
 * omitted argument becomes.
 */
package net.privevo.reader.activity

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Holds no state and cannot be instantiated. Each companion function forwards its arguments
 * unchanged to the matching global action in NavPrivevoDirections.
 */
class CommentActivityDirections private constructor() {
  /**
   * The functions live in the companion so they are called on the class name, since the private
   * constructor rules out instances.
   */
  companion object {
    public fun actionGlobalBookInfoFragment(
      bookId: String,
      seriesId: String? = null,
      listId: String? = null
    ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, seriesId, listId)

    /**
     * Both ids are non-null String parameters, so a caller who leaves one out gets the declared
     * default forwarded rather than null.
     */
    public fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""):
        NavDirections = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

    /**
     * Takes the same three arguments with the same nullable defaults as
     * actionGlobalBookInfoFragment, so a call site can switch between the two actions by function
     * name alone.
     */
    public fun actionGlobalBottomSheetFastFeedback(
      bookId: String,
      seriesId: String? = null,
      listId: String? = null
    ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, seriesId,
        listId)

    /**
     * bookId is non-null with a default, matching the parameter style of
     * actionGlobalBottomSheetAuthors.
     */
    public fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

    /**
     * Called with no argument, this asks for multi-select mode, because true is forwarded.
     */
    public fun actionGlobalCategorySelection(isMultiSelect: Boolean = true): NavDirections =
        NavPrivevoDirections.actionGlobalCategorySelection(isMultiSelect)

    /**
     * previousScreen has no default and comes last, so a caller that skips any of the nullable
     * parameters before it must name it, as in actionGlobalEditListTitleFragment(previousScreen =
     * screen).
     */
    public fun actionGlobalEditListTitleFragment(
      listId: String? = null,
      title: String? = null,
      description: String? = null,
      previousScreen: String
    ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, title,
        description, previousScreen)

    /**
     * Every argument is passed on explicitly, so the defaults declared here decide what an omitted
     * argument becomes, not those of NavPrivevoDirections. The three library actions share the same
     * media filter default, so they should be kept in step.
     */
    public fun actionGlobalLibraryFragment(query: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryFragment(query, mediaTypeFilterId)

    /**
     * Differs from actionGlobalLibraryFragment only in the NavPrivevoDirections action it forwards
     * to; its parameters and defaults are identical.
     */
    public fun actionGlobalLibraryFragmentSingle(query: String? = null, mediaTypeFilterId:
        String = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryFragmentSingle(query, mediaTypeFilterId)

    public fun actionGlobalLibraryListFragment(query: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryListFragment(query, mediaTypeFilterId)

    /**
     * Omitting chapterId forwards null and omitting animate forwards true, so
     * actionGlobalReaderActivity(id) builds the same directions as actionGlobalReaderActivity(id,
     * null, true).
     */
    public fun actionGlobalReaderActivity(
      bookId: String,
      chapterId: String? = null,
      animate: Boolean = true
    ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, chapterId, animate)

    /**
     * position is forwarded as given, with no range check at this level.
     */
    public fun actionGlobalAuthorFragment(authorId: String, position: Int): NavDirections =
        NavPrivevoDirections.actionGlobalAuthorFragment(authorId, position)

    public fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
        NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

    public fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String):
        NavDirections = NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

    public fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    /**
     * From here to the end, every action takes either only required arguments or none, so the
     * result depends solely on what the caller passes.
     */
    public fun actionGlobalBottomSheetSort(): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSort()

    public fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

    public fun actionGlobalInspirationFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalInspirationFragment()

    public fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String):
        NavDirections = NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

    public fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

    public fun actionGlobalNewFeaturesDialog(): NavDirections =
        NavPrivevoDirections.actionGlobalNewFeaturesDialog()

    public fun actionGlobalOfflineModeFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalOfflineModeFragment()

    public fun actionGlobalOfflineModeOff(): NavDirections =
        NavPrivevoDirections.actionGlobalOfflineModeOff()

    public fun actionGlobalPlayerActivity(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

    public fun actionGlobalReturnBookFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

    public fun actionGlobalReviewsFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

    public fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

    public fun actionGlobalSettingsFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalSettingsFragment()

    public fun actionGlobalSpeakerFragment(speakerId: String): NavDirections =
        NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

    public fun actionGlobalStartActivity(): NavDirections =
        NavPrivevoDirections.actionGlobalStartActivity()

    /**
     * Unlike the three library actions, mediaTypeFilterId has no default here, so every caller
     * must supply a filter id explicitly.
     */
    public fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String):
        NavDirections = NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

    public fun actionGlobalToMgmFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalToMgmFragment()

    public fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
  }
}

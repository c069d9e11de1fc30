/*
 * Offers one factory per global navigation action, each returning the NavDirections built by
 * NavPrivevoDirections. A NavDirections pairs an action with its argument bundle, which is the
 * form the Navigation library's navigate accepts. The functions hold no state, so they may be
 * called in any order and any number of times.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections

import net.privevo.reader.NavPrivevoDirections

/**
 * Only the companion is meant to be used; the private constructor blocks instances. Every action
 * forwards its arguments unchanged to NavPrivevoDirections, so the defaults declared here are what
 * a caller gets when it omits an argument.
 */
class AboutFragmentDirections private constructor() {
  /**
   * Companion members are called on the class itself, for example
   * AboutFragmentDirections.actionGlobalHome().
   */
  companion object {
    /**
     * Both arguments are required; there is no default position.
     */
    fun actionGlobalAuthorFragment(authorId: String, position: Int):
        NavDirections = NavPrivevoDirections.actionGlobalAuthorFragment(authorId, position)

    /**
     * trigger and trigger_source may be left out, and they are then passed on as null.
     */
    fun actionGlobalBookInfoFragment(
      bookId: String,
      trigger: String? = null,
      trigger_source: String? = null
    ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, trigger,
        trigger_source)

    fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
        NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

    /**
     * Both ids default to empty strings, so a caller may pass just one of them by name.
     */
    fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""):
        NavDirections = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

    fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String):
        NavDirections = NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId,
        title)

    /**
     * Takes the same optional trigger pair as the book info action.
     */
    fun actionGlobalBottomSheetFastFeedback(
      bookId: String,
      trigger: String? = null,
      trigger_source: String? = null
    ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, trigger,
        trigger_source)

    /**
     * contextScreen is required; the sort action below takes no arguments.
     */
    fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    /**
     * Actions without parameters carry no arguments, only the destination.
     */
    fun actionGlobalBottomSheetSort(): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSort()

    fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

    /**
     * Leaving out the flag passes true.
     */
    fun actionGlobalCategorySelection(
      is_from_create_custom_list: Boolean = true
    ): NavDirections =
        NavPrivevoDirections.actionGlobalCategorySelection(is_from_create_custom_list)

    /**
     * previousScreen has no default and follows three optional parameters, so a call that skips
     * any of those must pass previousScreen by name.
     */
    fun actionGlobalEditListTitleFragment(
      book_id: String? = null,
      list_title: String? = null,
      list_subtitle: String? = null,
      previousScreen: String
    ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(book_id, list_title,
        list_subtitle, previousScreen)

    fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

    fun actionGlobalInspirationFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalInspirationFragment()

    /**
     * The cover URL and the title are both required, with no defaults.
     */
    fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

    /**
     * All three library actions share this default filter value; changing one default without the
     * others makes them behave differently when the filter is left out.
     */
    fun actionGlobalLibraryFragment(device_id: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryFragment(device_id, mediaTypeFilterId)

    fun actionGlobalLibraryFragmentSingle(device_id: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryFragmentSingle(device_id, mediaTypeFilterId)

    fun actionGlobalLibraryListFragment(device_id: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryListFragment(device_id, mediaTypeFilterId)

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
     * is_available_new_chapters is true unless it is given.
     */
    fun actionGlobalReaderActivity(
      bookId: String,
      trigger: String? = null,
      is_available_new_chapters: Boolean = true
    ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, trigger,
        is_available_new_chapters)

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
     * Unlike the library actions, the media filter here has no default and must always be
     * supplied.
     */
    fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
        NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

    fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

    fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
  }
}

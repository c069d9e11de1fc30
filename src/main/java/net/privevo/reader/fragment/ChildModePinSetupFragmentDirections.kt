/*
 * Builds NavDirections objects by sending each companion function straight to the function of the
 * same name on NavPrivevoDirections, with the parameters in the order they were received. Nothing
 * is stored and the calls can come in any order. Each call returns whatever NavPrivevoDirections
 * builds, and a caller can pass that to a NavController. Because every argument is forwarded
 * explicitly, any change to a parameter list in NavPrivevoDirections has to be made here as well,
 * or this file will no longer compile against it.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * No instances can be made; every action is called on the companion and does nothing but forward
 * to NavPrivevoDirections. The defaults declared here are what callers get, because each argument,
 * defaulted or not, is handed on explicitly.
 */
class ChildModePinSetupFragmentDirections private constructor() {
  companion object {
    /**
     * Neither parameter has a default, so both must be given. tabIndex is passed on exactly as
     * received, with no range check here.
     */
    fun actionGlobalAuthorFragment(
      authorId: String,
      tabIndex: Int
    ): NavDirections = NavPrivevoDirections.actionGlobalAuthorFragment(authorId, tabIndex)

    /**
     * For example, actionGlobalBookInfoFragment("42") forwards ("42", null, null). Passing null
     * explicitly has the same effect as leaving the argument out.
     */
    fun actionGlobalBookInfoFragment(
      bookId: String,
      contextScreen: String? = null,
      sectionId: String? = null
    ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, contextScreen,
        sectionId)

    fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
        NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

    /**
     * Both ids are non-null Strings, so an id that is left out reaches NavPrivevoDirections as an
     * empty string, not as null.
     */
    fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

    fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

    /**
     * This uses the same parameter shape and null defaults as actionGlobalBookInfoFragment. Only
     * bookId is required.
     */
    fun actionGlobalBottomSheetFastFeedback(
      bookId: String,
      contextScreen: String? = null,
      sectionId: String? = null
    ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, contextScreen,
        sectionId)

    fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

    fun actionGlobalBottomSheetSort(): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSort()

    fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
        NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

    /**
     * Selection is multiple unless the caller passes false. The default here decides this, not any
     * default declared in NavPrivevoDirections.
     */
    fun actionGlobalCategorySelection(selectMultiple: Boolean = true): NavDirections =
        NavPrivevoDirections.actionGlobalCategorySelection(selectMultiple)

    /**
     * previousScreen is required but comes after three defaulted parameters. A call that skips the
     * others must name it, as in actionGlobalEditListTitleFragment(previousScreen = "x"), which
     * forwards (null, null, null, "x").
     */
    fun actionGlobalEditListTitleFragment(
      listId: String? = null,
      title: String? = null,
      description: String? = null,
      previousScreen: String
    ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, title,
        description, previousScreen)

    fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

    fun actionGlobalInspirationFragment(): NavDirections =
        NavPrivevoDirections.actionGlobalInspirationFragment()

    fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
        NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

    /**
     * actionGlobalLibraryFragment() forwards (null, "BOOKS_AND_AUDIOBOOKS"). The two library
     * actions below declare the same defaults, so all three must be edited together to stay
     * consistent.
     */
    fun actionGlobalLibraryFragment(shelfId: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(shelfId,
        mediaTypeFilterId)

    fun actionGlobalLibraryFragmentSingle(shelfId: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections =
        NavPrivevoDirections.actionGlobalLibraryFragmentSingle(shelfId, mediaTypeFilterId)

    fun actionGlobalLibraryListFragment(shelfId: String? = null, mediaTypeFilterId: String =
        "BOOKS_AND_AUDIOBOOKS"): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(shelfId,
        mediaTypeFilterId)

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
     * actionGlobalReaderActivity("b") forwards ("b", null, true). restorePosition becomes false
     * only when a caller passes false.
     */
    fun actionGlobalReaderActivity(
      bookId: String,
      sectionId: String? = null,
      restorePosition: Boolean = true
    ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, sectionId, restorePosition)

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

    fun actionGlobalStartActivity(): NavDirections = NavPrivevoDirections.actionGlobalStartActivity()

    /**
     * Unlike the library actions, mediaTypeFilterId has no default here, so every caller must
     * supply it.
     */
    fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
        NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

    fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

    fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
        NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
  }
}

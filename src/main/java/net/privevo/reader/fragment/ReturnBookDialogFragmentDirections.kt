/*
 * Exposes the app-wide navigation actions under the return-book dialog's name by forwarding every
 * factory to NavPrivevoDirections with the same arguments in the same order. No state is kept, and
 * the private constructor leaves the companion functions as the only way in. Action ids, Bundle
 * keys and argument handling are all decided by the shared factory, so each call here returns
 * exactly what NavPrivevoDirections returns. A global action can only be reached through this
 * class once a matching forwarder is added here.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Every factory forwards its arguments unchanged, so defaults declared here must stay in step with
 * those of NavPrivevoDirections.
 */
class ReturnBookDialogFragmentDirections private constructor() {
    companion object {
        /**
         * Both parameters are required, and position is forwarded as a plain Int with no range
         * check here.
         */
        fun actionGlobalAuthorFragment(
            authorId: String,
            position: Int
        ): NavDirections = NavPrivevoDirections.actionGlobalAuthorFragment(authorId, position)

        /**
         * When sourceScreen or sourceId is left out, the shared factory receives null for it, not
         * an empty string.
         */
        fun actionGlobalBookInfoFragment(
            bookId: String,
            sourceScreen: String? = null,
            sourceId: String? = null
        ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, sourceScreen,
                sourceId)

        fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
                NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

        /**
         * Both ids default to an empty string rather than null, so a call such as
         * actionGlobalBottomSheetAuthors(seriesId = "s1") forwards bookId as "" and seriesId as
         * "s1".
         */
        fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""):
                NavDirections = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String):
                NavDirections = NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId,
                    title)

        /**
         * Takes the same three parameters, with the same defaults, as
         * actionGlobalBookInfoFragment.
         */
        fun actionGlobalBottomSheetFastFeedback(
            bookId: String,
            sourceScreen: String? = null,
            sourceId: String? = null
        ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId,
                sourceScreen, sourceId)

        fun actionGlobalBottomSheetMediaFilter(contextScreen: String):
                NavDirections = NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

        fun actionGlobalBottomSheetSort(): NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetSort()

        /**
         * bookId defaults to an empty string, so the no-argument call forwards "" rather than
         * null.
         */
        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

        /**
         * showAll defaults to true, so actionGlobalCategorySelection() forwards true.
         */
        fun actionGlobalCategorySelection(showAll: Boolean = true): NavDirections =
                NavPrivevoDirections.actionGlobalCategorySelection(showAll)

        /**
         * previousScreen has no default but follows three defaulted parameters, so a caller that
         * leaves out any of the first three must name previousScreen, as in
         * actionGlobalEditListTitleFragment(previousScreen = "lists").
         */
        fun actionGlobalEditListTitleFragment(
            listId: String? = null,
            listTitle: String? = null,
            listDescription: String? = null,
            previousScreen: String
        ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, listTitle,
                listDescription, previousScreen)

        fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

        fun actionGlobalInspirationFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalInspirationFragment()

        fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
                NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

        /**
         * The three library factories share the default "BOOKS_AND_AUDIOBOOKS" filter, so
         * actionGlobalLibraryFragment("s1") forwards sectionId "s1" with that filter, and a bare
         * call forwards null with that filter.
         */
        fun actionGlobalLibraryFragment(sectionId: String? = null, mediaTypeFilterId: String =
                "BOOKS_AND_AUDIOBOOKS")  : NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(sectionId, 
                        mediaTypeFilterId)

        fun actionGlobalLibraryFragmentSingle(sectionId: String? = null, mediaTypeFilterId: String
                = "BOOKS_AND_AUDIOBOOKS") : NavDirections =
                NavPrivevoDirections.actionGlobalLibraryFragmentSingle(sectionId, mediaTypeFilterId)

        fun actionGlobalLibraryListFragment(sectionId: String? = null, mediaTypeFilterId: String =
                "BOOKS_AND_AUDIOBOOKS") : NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(sectionId,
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
         * A call with only bookId forwards location as null and autoStart as true.
         */
        fun actionGlobalReaderActivity(bookId: String, location: String? = null, autoStart: Boolean
                = true): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId,
                    location, autoStart)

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
         * Unlike the library factories, mediaTypeFilterId has no default here and must be passed
         * explicitly.
         */
        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
                NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

        fun actionGlobalToMgmFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalToMgmFragment()

        fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
    }
}

/*
 * Builds NavDirections objects for every global navigation action that the book-search screen can
 * trigger. Each function mirrors one NavPrivevoDirections factory in name, parameter order,
 * nullability and default values, so calling it gives the same result as calling that factory
 * directly. Defaults are applied in this class: when a caller leaves out an argument, the value
 * written in the signature here is what reaches the delegate. If a delegate's signature changes,
 * the matching function here must change too, or this class stops compiling.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * The private constructor leaves the companion functions as the only entry point. Each one passes
 * its arguments unchanged to the matching global action in NavPrivevoDirections.
 */
class BookSearchFragmentDirections private constructor() {
    companion object {
        /**
         * authorRelation is a plain Int with no default and no range check here; it is forwarded
         * unchanged.
         */
        fun actionGlobalAuthorFragment(authorId: String, authorRelation: Int): NavDirections =
                NavPrivevoDirections.actionGlobalAuthorFragment(authorId,authorRelation)

        /**
         * Takes the same three values, with the same null defaults, as BookDetailsFragmentArgs;
         * only bookId is required.
         */
        fun actionGlobalBookInfoFragment(bookId: String, listId: String? = null, previousScreen: String? = null): NavDirections =
                NavPrivevoDirections.actionGlobalBookInfoFragment(bookId,listId,previousScreen)

        fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
                NavPrivevoDirections.actionGlobalBookToListsFragment(bookId,listId)

        /**
         * Both ids default to empty strings rather than null, so a caller may leave out either
         * one; the delegate receives whatever strings result.
         */
        fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""): NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId,seriesId)

        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId,title)

        fun actionGlobalBottomSheetFastFeedback(bookId: String, listId: String? = null, previousScreen: String? = null): NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId,listId,previousScreen)

        fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

        /**
         * Actions without parameters only forward the call, so the returned object comes entirely
         * from NavPrivevoDirections.
         */
        fun actionGlobalBottomSheetSort(): NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetSort()

        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

        /**
         * isSignUp defaults to true, so a caller outside the sign-up flow must pass false
         * explicitly.
         */
        fun actionGlobalCategorySelection(isSignUp: Boolean = true): NavDirections =
                NavPrivevoDirections.actionGlobalCategorySelection(isSignUp)

        /**
         * previousScreen is required but comes after three defaulted parameters, so a Kotlin
         * caller that skips the others must name it, for example
         * actionGlobalEditListTitleFragment(previousScreen = screen).
         */
        fun actionGlobalEditListTitleFragment(listId: String? = null, title: String? = null, description: String? = null, previousScreen: String): NavDirections =
                NavPrivevoDirections.actionGlobalEditListTitleFragment(listId,title,description,previousScreen)

        fun actionGlobalHome(): NavDirections =
                NavPrivevoDirections.actionGlobalHome()

        fun actionGlobalInspirationFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalInspirationFragment()

        fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
                NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl,title)

        /**
         * This action and the next two share one signature and the same default filter id. They
         * differ only in which delegate they call, so picking the wrong one changes the
         * destination, not the arguments.
         */
        fun actionGlobalLibraryFragment(listId: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
                NavPrivevoDirections.actionGlobalLibraryFragment(listId,mediaTypeFilterId)

        fun actionGlobalLibraryFragmentSingle(listId: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
                NavPrivevoDirections.actionGlobalLibraryFragmentSingle(listId,mediaTypeFilterId)

        fun actionGlobalLibraryListFragment(listId: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"): NavDirections =
                NavPrivevoDirections.actionGlobalLibraryListFragment(listId,mediaTypeFilterId)

        fun actionGlobalMyPrivevo(): NavDirections =
                NavPrivevoDirections.actionGlobalMyPrivevo()

        fun actionGlobalNewFeaturesDialog(): NavDirections =
                NavPrivevoDirections.actionGlobalNewFeaturesDialog()

        fun actionGlobalOfflineModeFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalOfflineModeFragment()

        fun actionGlobalOfflineModeOff(): NavDirections =
                NavPrivevoDirections.actionGlobalOfflineModeOff()

        fun actionGlobalPlayerActivity(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

        /**
         * fromThumbnail defaults to true; listId may be null and is passed through as null.
         */
        fun actionGlobalReaderActivity(bookId: String, listId: String? = null, fromThumbnail: Boolean = true): NavDirections =
                NavPrivevoDirections.actionGlobalReaderActivity(bookId,listId,fromThumbnail)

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
         * Unlike the library actions, mediaTypeFilterId has no default here, so every caller must
         * supply one.
         */
        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
                NavPrivevoDirections.actionGlobalThemeFragment(themeId,mediaTypeFilterId)

        fun actionGlobalToMgmFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalToMgmFragment()

        /**
         * bookId is non-null, so Kotlin callers cannot pass null through to the delegate.
         */
        fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
    }
}

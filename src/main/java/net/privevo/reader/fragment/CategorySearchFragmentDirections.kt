/*
 * Gives this fragment's code access to the app's global navigation actions by passing each call
 * straight to NavPrivevoDirections, with no state and no required call order. Each function has an
 * expression body, so its return type is inferred from the matching NavPrivevoDirections function.
 * Where a parameter has a default, the default is declared here and always passed explicitly, so
 * any default the callee declares is not used on this path.
 */
package net.privevo.reader.fragment

import net.privevo.reader.NavPrivevoDirections

/**
 * Never instantiated because the constructor is private. Every function is a companion member that
 * forwards unchanged to NavPrivevoDirections, so these global actions can be reached through this
 * fragment's directions class.
 */
class CategorySearchFragmentDirections private constructor() {
    /**
     * Companion members are called on the class name, for example
     * CategorySearchFragmentDirections.actionGlobalHome(), which is the only way to reach them
     * since no instance can exist.
     */
    companion object {

        fun actionGlobalStartActivity() =
            NavPrivevoDirections.actionGlobalStartActivity()

        fun actionGlobalHome() = NavPrivevoDirections.actionGlobalHome()

        fun actionGlobalMyPrivevo() = NavPrivevoDirections.actionGlobalMyPrivevo()

        fun actionGlobalSettingsFragment() =
            NavPrivevoDirections.actionGlobalSettingsFragment()

        /**
         * contextScreen has no default, so every caller must supply it.
         */
        fun actionGlobalBottomSheetMediaFilter(contextScreen: String) =
            NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

        /**
         * origin and originId default to null and are forwarded in the same order, so
         * actionGlobalBookInfoFragment("b1") passes ("b1", null, null).
         */
        fun actionGlobalBookInfoFragment(
            bookId: String,
            origin: String? = null,
            originId: String? = null
        ) = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, origin, originId)

        fun actionGlobalLargeBookCoverActivity(
            coverUrl: String,
            title: String
        ) = NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

        fun actionGlobalReviewsFragment(bookId: String) =
            NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

        fun actionGlobalReturnBookFragment(bookId: String) =
            NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

        /**
         * Both ids default to an empty string, so a caller may set just one by name: seriesId =
         * "s1" forwards ("", "s1").
         */
        fun actionGlobalBottomSheetAuthors(
            bookId: String = "",
            seriesId: String = ""
        ) = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

        fun actionGlobalBottomSheetSpeakers(bookId: String = "") =
            NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

        fun actionGlobalNewFeaturesDialog() =
            NavPrivevoDirections.actionGlobalNewFeaturesDialog()

        fun actionGlobalInspirationFragment() =
            NavPrivevoDirections.actionGlobalInspirationFragment()

        /**
         * Omitting the argument forwards true.
         */
        fun actionGlobalCategorySelection(allowMultiple: Boolean = true) =
            NavPrivevoDirections.actionGlobalCategorySelection(allowMultiple)

        /**
         * Neither id has a default here, unlike the library actions below.
         */
        fun actionGlobalThemeFragment(
            themeId: String,
            mediaTypeFilterId: String
        ) = NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

        /**
         * Called as actionGlobalReaderActivity("b1"), this forwards ("b1", null, true).
         */
        fun actionGlobalReaderActivity(
            bookId: String,
            chapterId: String? = null,
            startReading: Boolean = true
        ) = NavPrivevoDirections.actionGlobalReaderActivity(bookId, chapterId, startReading)

        fun actionGlobalBookToListsFragment(
            bookId: String,
            listId: String
        ) = NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

        /**
         * previousScreen is required but comes after three defaulted parameters. A caller must
         * therefore pass it by name or give all four arguments positionally.
         */
        fun actionGlobalEditListTitleFragment(
            listId: String? = null,
            listName: String? = null,
            subtitle: String? = null,
            previousScreen: String
        ) = NavPrivevoDirections.actionGlobalEditListTitleFragment(
            listId,
            listName,
            subtitle,
            previousScreen
        )

        fun actionGlobalSeriesFragment(seriesId: String) =
            NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

        /**
         * tab is forwarded as given, and no range check happens here.
         */
        fun actionGlobalAuthorFragment(
            authorId: String,
            tab: Int
        ) = NavPrivevoDirections.actionGlobalAuthorFragment(authorId, tab)

        fun actionGlobalPlayerActivity(bookId: String) =
            NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

        fun actionGlobalSpeakerFragment(speakerId: String) =
            NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

        /**
         * This has the same parameters and null defaults as actionGlobalBookInfoFragment, and they
         * are forwarded in the same order.
         */
        fun actionGlobalBottomSheetFastFeedback(
            bookId: String,
            origin: String? = null,
            originId: String? = null
        ) = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, origin, originId)

        fun actionGlobalBottomSheetSort() =
            NavPrivevoDirections.actionGlobalBottomSheetSort()

        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String) =
            NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

        fun actionGlobalToMgmFragment() = NavPrivevoDirections.actionGlobalToMgmFragment()

        fun actionGlobalToReengagementFragment(bookId: String) =
            NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

        /**
         * When omitted, mediaTypeFilterId is the literal "BOOKS_AND_AUDIOBOOKS". The two functions
         * below repeat this literal separately, so changing one leaves the others as they are.
         */
        fun actionGlobalLibraryFragment(categoryId: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS") =
            NavPrivevoDirections.actionGlobalLibraryFragment(categoryId, mediaTypeFilterId)

        fun actionGlobalLibraryFragmentSingle(categoryId: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS") =
            NavPrivevoDirections.actionGlobalLibraryFragmentSingle(categoryId, mediaTypeFilterId)

        /**
         * Like the two functions above, a null categoryId is forwarded unchanged.
         */
        fun actionGlobalLibraryListFragment(categoryId: String? = null, mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS") =
            NavPrivevoDirections.actionGlobalLibraryListFragment(categoryId, mediaTypeFilterId)

        fun actionGlobalOfflineModeFragment() =
            NavPrivevoDirections.actionGlobalOfflineModeFragment()

        /**
         * Takes no arguments and forwards the call directly, as actionGlobalOfflineModeFragment
         * does.
         */
        fun actionGlobalOfflineModeOff() = NavPrivevoDirections.actionGlobalOfflineModeOff()
    }
}

/*
 * Supplies ready-made navigation actions for the audio onboarding screen, each as a NavDirections
 * value. Every function builds nothing itself: it passes its arguments unchanged to
 * NavPrivevoDirections and returns that result. A caller gets a NavDirections from here and then
 * hands it to the navigation library to move to the target screen.
 */
package net.privevo.reader.activity

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Holds no state and cannot be built; every function forwards to NavPrivevoDirections with the same
 * arguments. Changing a global action's arguments there means changing the matching function here.
 */
class AudioOnboardingActivityDirections private constructor() {
    /**
     * The constructor is private, so these functions are reached only through the class name, for
     * example AudioOnboardingActivityDirections.actionGlobalHome().
     */
    companion object {
        public fun actionGlobalAuthorFragment(authorId: String): NavDirections = NavPrivevoDirections.actionGlobalAuthorFragment(authorId)

        /**
         * Only bookId is required, because listId and previousScreen default to null. A call such
         * as actionGlobalBookInfoFragment("b1") forwards ("b1", null, null).
         */
        public fun actionGlobalBookInfoFragment(bookId: String, listId: String? = null,
                previousScreen: String? = null): NavDirections =
                NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, listId, previousScreen)

        public fun actionGlobalBookToListsFragment(bookId: String, listId: String):
                NavDirections = NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

        /**
         * Both ids have non-null defaults, so a call with no arguments compiles. Each id is
         * forwarded exactly as given.
         */
        public fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""):
                NavDirections = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

        public fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String):
                NavDirections = NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

        /**
         * Only bookId is required. listId and listType fall back to null when omitted.
         */
        public fun actionGlobalBottomSheetFastFeedback(bookId: String, listId: String? = null,
                listType: String? = null): NavDirections =
                NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, listId, listType)

        public fun actionGlobalDiscoverFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalDiscoverFragment()

        /**
         * previousScreen has no default and comes after three defaulted parameters. A caller that
         * skips the earlier ones must name it, as in
         * actionGlobalEditListTitleFragment(previousScreen = s).
         */
        public fun actionGlobalEditListTitleFragment(bookId: String? = null, listId: String? = null,
                title: String? = null, previousScreen: String): NavDirections =
                NavPrivevoDirections.actionGlobalEditListTitleFragment(bookId, listId, title,
                previousScreen)

        public fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

        /**
         * This function and the two library functions that follow share one signature. Passing
         * only categoryId leaves useLibraryMediaFilter at true; switching the filter off needs an
         * explicit false.
         */
        public fun actionGlobalLibraryFragment(categoryId: String? = null,
                useLibraryMediaFilter: Boolean = true): NavDirections =
                NavPrivevoDirections.actionGlobalLibraryFragment(categoryId, useLibraryMediaFilter)

        public fun actionGlobalLibraryFragmentSingle(categoryId: String? = null,
                useLibraryMediaFilter: Boolean = true): NavDirections =
                NavPrivevoDirections.actionGlobalLibraryFragmentSingle(categoryId, useLibraryMediaFilter)

        public fun actionGlobalLibraryListFragment(categoryId: String? = null,
                useLibraryMediaFilter: Boolean = true): NavDirections =
                NavPrivevoDirections.actionGlobalLibraryListFragment(categoryId, useLibraryMediaFilter)

        public fun actionGlobalOfflineModeFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalOfflineModeFragment()

        public fun actionGlobalOfflineModeOff(): NavDirections =
                NavPrivevoDirections.actionGlobalOfflineModeOff()

        public fun actionGlobalPlayerTableOfContents(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalPlayerTableOfContents(bookId)

        /**
         * The default for jumpTo is the four-character string "null", not Kotlin null. Omitting
         * jumpTo therefore forwards that text, while passing jumpTo = null forwards a real null.
         */
        public fun actionGlobalReaderActivity(bookId: String, jumpTo: String? = "null",
                showCover: Boolean = true): NavDirections =
                NavPrivevoDirections.actionGlobalReaderActivity(bookId, jumpTo, showCover)

        public fun actionGlobalReturnBookFragment(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

        public fun actionGlobalReviewsFragment(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

        public fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
                NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

        public fun actionGlobalSettingsFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalSettingsFragment()

        public fun actionGlobalStartActivity(): NavDirections =
                NavPrivevoDirections.actionGlobalStartActivity()

        public fun actionGlobalThemeFragment(themeId: String): NavDirections =
                NavPrivevoDirections.actionGlobalThemeFragment(themeId)

        public fun actionGlobalToMgmFragment(): NavDirections =
                NavPrivevoDirections.actionGlobalToMgmFragment()

        /**
         * Like the other single-id actions, this one forwards bookId unchanged. Any new argument
         * added in NavPrivevoDirections must be added here too.
         */
        public fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
                NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
    }
}

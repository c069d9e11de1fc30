/*
 * Mirrors the global navigation actions under this fragment's name. No function here stores state,
 * checks its arguments or builds directions itself.
 */
package net.privevo.reader.fragment

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * Each function forwards to the NavPrivevoDirections action of the same name with the same
 * arguments, so global actions can be reached through this fragment's directions. The private
 * constructor leaves only the companion functions usable.
 */
public class BottomCategorySelectionInfoFragmentDirections private constructor() {
    public companion object {
        /**
         * authorId and newBooksCount are both required and are forwarded in the same order.
         */
        public fun actionGlobalAuthorFragment(authorId: String, newBooksCount: Int):
                NavDirections {
            return NavPrivevoDirections.actionGlobalAuthorFragment(authorId, newBooksCount)
        }

        /**
         * listId and previousScreen default to null and reach the global action unchanged. A
         * caller that passes only bookId therefore gets both as null.
         */
        public fun actionGlobalBookInfoFragment(
            bookId: String,
            listId: String? = null,
            previousScreen: String? = null
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, listId, previousScreen)
        }

        public fun actionGlobalBookToListsFragment(bookId: String, listId: String):
                NavDirections {
            return NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)
        }

        /**
         * Both ids default to an empty string rather than null, so the destination receives an
         * empty value for any id that is omitted.
         */
        public fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""):
                NavDirections {
            return NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)
        }

        public fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String):
                NavDirections {
            return NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)
        }

        /**
         * Only bookId is required. listId and listType pass through as null when they are omitted.
         */
        public fun actionGlobalBottomSheetFastFeedback(
            bookId: String,
            listId: String? = null,
            listType: String? = null
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, listId, listType)
        }

        /**
         * contextScreen is required and is forwarded as given.
         */
        public fun actionGlobalBottomSheetMediaFilter(contextScreen: String):
                NavDirections {
            return NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)
        }

        /**
         * Omitting bookId sends an empty string. This differs from the playback speed and sleep
         * timer actions, whose bookId defaults to null.
         */
        public fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections {
            return NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)
        }

        /**
         * Called with no argument, this passes fromSettings as true. A false value must be given
         * explicitly.
         */
        public fun actionGlobalCategorySelection(fromSettings: Boolean = true): NavDirections {
            return NavPrivevoDirections.actionGlobalCategorySelection(fromSettings)
        }

        /**
         * Takes no arguments, unlike actionGlobalCategorySelection, so this caller supplies no
         * fromSettings value.
         */
        public fun actionGlobalCategorySelectionDialog(): NavDirections {
            return NavPrivevoDirections.actionGlobalCategorySelectionDialog()
        }

        /**
         * previousScreen has no default and comes after three defaulted parameters. A caller that
         * leaves any of them out must therefore name it, as in
         * actionGlobalEditListTitleFragment(previousScreen = screen).
         */
        public fun actionGlobalEditListTitleFragment(
            bookId: String? = null,
            listId: String? = null,
            title: String? = null,
            previousScreen: String
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalEditListTitleFragment(bookId, listId, title,
                    previousScreen)
        }

        public fun actionGlobalHome(): NavDirections {
            return NavPrivevoDirections.actionGlobalHome()
        }

        public fun actionGlobalInspirationFragment(): NavDirections {
            return NavPrivevoDirections.actionGlobalInspirationFragment()
        }

        /**
         * categoryId defaults to null but comes before the required mediaTypeFilterId, so omitting
         * it means passing mediaTypeFilterId by name. The two library variants that follow have
         * the same signature.
         */
        public fun actionGlobalLibraryFragment(categoryId: String? = null, mediaTypeFilterId: String):
                NavDirections {
            return NavPrivevoDirections.actionGlobalLibraryFragment(categoryId, mediaTypeFilterId)
        }

        public fun actionGlobalLibraryFragmentSingle(categoryId: String? = null, mediaTypeFilterId: String):
                NavDirections {
            return NavPrivevoDirections.actionGlobalLibraryFragmentSingle(categoryId, mediaTypeFilterId)
        }

        public fun actionGlobalLibraryListFragment(categoryId: String? = null, mediaTypeFilterId: String):
                NavDirections {
            return NavPrivevoDirections.actionGlobalLibraryListFragment(categoryId, mediaTypeFilterId)
        }

        public fun actionGlobalMyPrivevo(): NavDirections {
            return NavPrivevoDirections.actionGlobalMyPrivevo()
        }

        public fun actionGlobalOfflineModeFragment(): NavDirections {
            return NavPrivevoDirections.actionGlobalOfflineModeFragment()
        }

        public fun actionGlobalOfflineModeOff(): NavDirections {
            return NavPrivevoDirections.actionGlobalOfflineModeOff()
        }

        /**
         * bookId is optional and null by default, the same as for actionGlobalSleepTimer.
         */
        public fun actionGlobalPlaybackSpeed(bookId: String? = null): NavDirections {
            return NavPrivevoDirections.actionGlobalPlaybackSpeed(bookId)
        }

        public fun actionGlobalPlayerTableOfContents(bookId: String): NavDirections {
            return NavPrivevoDirections.actionGlobalPlayerTableOfContents(bookId)
        }

        /**
         * Only bookId is required. With the defaults, jumpTo is null and showCover is true.
         */
        public fun actionGlobalReaderActivity(
            bookId: String,
            jumpTo: String? = null,
            showCover: Boolean = true
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalReaderActivity(bookId, jumpTo, showCover)
        }

        /**
         * This action and actionGlobalReviewsFragment both take a required, non-null bookId.
         */
        public fun actionGlobalReturnBookFragment(bookId: String): NavDirections {
            return NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)
        }

        public fun actionGlobalReviewsFragment(bookId: String): NavDirections {
            return NavPrivevoDirections.actionGlobalReviewsFragment(bookId)
        }

        public fun actionGlobalSeriesFragment(seriesId: String): NavDirections {
            return NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)
        }

        public fun actionGlobalSettingsFragment(): NavDirections {
            return NavPrivevoDirections.actionGlobalSettingsFragment()
        }

        public fun actionGlobalSleepTimer(bookId: String? = null): NavDirections {
            return NavPrivevoDirections.actionGlobalSleepTimer(bookId)
        }

        public fun actionGlobalSpeakerFragment(speakerId: String): NavDirections {
            return NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)
        }

        public fun actionGlobalStartActivity(): NavDirections {
            return NavPrivevoDirections.actionGlobalStartActivity()
        }

        /**
         * The theme id and the media type filter id are both required, unlike the library actions,
         * where the category may be null.
         */
        public fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String):
                NavDirections {
            return NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)
        }

        public fun actionGlobalToMgmFragment(): NavDirections {
            return NavPrivevoDirections.actionGlobalToMgmFragment()
        }

        /**
         * bookId is required and is forwarded as the only argument.
         */
        public fun actionGlobalToReengagementFragment(bookId: String): NavDirections {
            return NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
        }
    }
}

/*
 * Gives the player settings screen one place to build NavDirections for the app's global
 * navigation actions, which callers then hand to a NavController's navigate. Every function here
 * only forwards its arguments, together with the defaults declared here, to NavPrivevoDirections.
 * Nothing holds state, and the functions can be called in any order.
 */
package net.privevo.reader.activity

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * A helper to pull together all the action directions into a single class.
 */
class PlayerSettingsActivityDirections private constructor() {
    /**
     * Only the companion's functions are meant to be called; the private constructor stops anyone
     * creating an instance. Each function passes its arguments unchanged to the action of the same
     * name in NavPrivevoDirections, so the defaults declared here must match that class or the two
     * entry points behave differently.
     */
    companion object {
        /**
         * bookId is a required non-null String, so a Kotlin caller cannot ask for the player
         * without one.
         */
        fun actionGlobalPlayerActivity(bookId: String): NavDirections {
            return NavPrivevoDirections.actionGlobalPlayerActivity(bookId)
        }

        /**
         * A call with only a book id, such as actionGlobalReaderActivity("b1"), forwards position
         * = null and fromStart = true. To pass a position, the caller must give it explicitly, and
         * fromStart stays true unless it is also given.
         */
        fun actionGlobalReaderActivity(
            bookId: String,
            position: String? = null,
            fromStart: Boolean = true
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalReaderActivity(bookId, position, fromStart)
        }

        /**
         * source and sourceId are optional and independent of each other, so either one can be
         * null while the other is set.
         */
        fun actionGlobalBookInfoFragment(
            bookId: String,
            source: String? = null,
            sourceId: String? = null
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, source, sourceId)
        }

        fun actionGlobalHome(): NavDirections {
            return NavPrivevoDirections.actionGlobalHome()
        }

        fun actionGlobalNewFeaturesDialog(): NavDirections {
            return NavPrivevoDirections.actionGlobalNewFeaturesDialog()
        }

        /**
         * With no argument, multiSelect is true; only an explicit false changes what is forwarded.
         */
        fun actionGlobalCategorySelection(multiSelect: Boolean = true): NavDirections {
            return NavPrivevoDirections.actionGlobalCategorySelection(multiSelect)
        }

        /**
         * previousScreen is the only required parameter, but it comes last after three defaulted
         * ones. A caller that leaves the others out must name it, as in
         * actionGlobalEditListTitleFragment(previousScreen = screen). A null listId is forwarded
         * unchanged.
         */
        fun actionGlobalEditListTitleFragment(
            listId: String? = null,
            title: String? = null,
            description: String? = null,
            previousScreen: String
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalEditListTitleFragment(
                listId,
                title,
                description,
                previousScreen
            )
        }

        /**
         * Both values are required non-null Strings with no defaults.
         */
        fun actionGlobalLargeBookCoverActivity(
            coverUrl: String,
            title: String
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)
        }

        fun actionGlobalInspirationFragment(): NavDirections {
            return NavPrivevoDirections.actionGlobalInspirationFragment()
        }

        fun actionGlobalSettingsFragment(): NavDirections {
            return NavPrivevoDirections.actionGlobalSettingsFragment()
        }

        /**
         * Unlike the library actions further down, mediaTypeFilterId has no default here, so every
         * call must name a filter.
         */
        fun actionGlobalThemeFragment(
            themeId: String,
            mediaTypeFilterId: String
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)
        }

        /**
         * tabIndex is forwarded without any range check, so a negative or too-large index reaches
         * NavPrivevoDirections unchanged.
         */
        fun actionGlobalAuthorFragment(
            authorId: String,
            tabIndex: Int
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalAuthorFragment(authorId, tabIndex)
        }

        fun actionGlobalSeriesFragment(seriesId: String): NavDirections {
            return NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)
        }

        fun actionGlobalToReengagementFragment(bookId: String): NavDirections {
            return NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
        }

        fun actionGlobalStartActivity(): NavDirections {
            return NavPrivevoDirections.actionGlobalStartActivity()
        }

        fun actionGlobalBottomSheetCustomListOptions(
            listId: String,
            title: String
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)
        }

        /**
         * This has the same parameter shape and the same null defaults as
         * actionGlobalBookInfoFragment, so a caller can switch between the two with the same
         * arguments.
         */
        fun actionGlobalBottomSheetFastFeedback(
            bookId: String,
            source: String? = null,
            sourceId: String? = null
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(
                bookId,
                source,
                sourceId
            )
        }

        /**
         * Both ids default to the empty string rather than null. For example,
         * actionGlobalBottomSheetAuthors(seriesId = s) forwards bookId = "", so a non-null value
         * always reaches NavPrivevoDirections.
         */
        fun actionGlobalBottomSheetAuthors(
            bookId: String = "",
            seriesId: String = ""
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)
        }

        /**
         * This uses the same empty-string default for bookId as the authors sheet above.
         */
        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections {
            return NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)
        }

        fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections {
            return NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)
        }

        fun actionGlobalBottomSheetSort(): NavDirections {
            return NavPrivevoDirections.actionGlobalBottomSheetSort()
        }

        fun actionGlobalMyPrivevo(): NavDirections {
            return NavPrivevoDirections.actionGlobalMyPrivevo()
        }

        /**
         * Both ids are required non-null Strings; neither has a default.
         */
        fun actionGlobalBookToListsFragment(
            bookId: String,
            listId: String
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)
        }

        fun actionGlobalReviewsFragment(bookId: String): NavDirections {
            return NavPrivevoDirections.actionGlobalReviewsFragment(bookId)
        }

        /**
         * This function and the next two share the defaults categoryId = null and
         * mediaTypeFilterId = "BOOKS_AND_AUDIOBOOKS". A call with no arguments therefore forwards
         * (null, "BOOKS_AND_AUDIOBOOKS"). Changing the default in one of them alone makes the
         * three behave differently.
         */
        fun actionGlobalLibraryFragment(
            categoryId: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalLibraryFragment(categoryId, mediaTypeFilterId)
        }

        fun actionGlobalLibraryFragmentSingle(
            categoryId: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalLibraryFragmentSingle(
                categoryId,
                mediaTypeFilterId
            )
        }

        fun actionGlobalLibraryListFragment(
            categoryId: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalLibraryListFragment(categoryId, mediaTypeFilterId)
        }

        /**
         * speakerId is a single required id that is passed through unchanged.
         */
        fun actionGlobalSpeakerFragment(speakerId: String): NavDirections {
            return NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)
        }

        fun actionGlobalReturnBookFragment(bookId: String): NavDirections {
            return NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)
        }

        /**
         * From here to the end, each function takes no arguments and forwards the call with
         * nothing added.
         */
        fun actionGlobalToMgmFragment(): NavDirections {
            return NavPrivevoDirections.actionGlobalToMgmFragment()
        }

        fun actionGlobalOfflineModeOff(): NavDirections {
            return NavPrivevoDirections.actionGlobalOfflineModeOff()
        }

        fun actionGlobalOfflineModeFragment(): NavDirections {
            return NavPrivevoDirections.actionGlobalOfflineModeFragment()
        }
    }
}

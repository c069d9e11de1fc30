/*
 * Builds NavDirections for the reader screen to pass to NavController.navigate, covering the app's
 * global actions through NavPrivevoDirections. There are only companion functions. They hold no
 * state and need no call order, and they do nothing but forward their arguments and the defaults
 * declared here.
 */
package net.privevo.reader.activity

import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections

/**
 * A helper to pull together all the action directions into a single class.
 */
class ReaderActivityDirections private constructor() {
    /**
     * This holds the same set of forwarding functions as PlayerSettingsActivityDirections, in a
     * different order. Because both forward to NavPrivevoDirections, a change to a signature or
     * default there needs the same change in both helpers.
     */
    companion object {
        /**
         * authorId and tabIndex are both required. tabIndex is an Int forwarded as given with no
         * bounds check, so 0 or a negative value passes through as is.
         */
        fun actionGlobalAuthorFragment(
            authorId: String,
            tabIndex: Int
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalAuthorFragment(authorId, tabIndex)
        }

        /**
         * actionGlobalBookInfoFragment(id) forwards source = null and sourceId = null. Naming only
         * sourceId, as in (id, sourceId = s), leaves source null.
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
         * With only a book id, this forwards position = null and fromStart = true. Opening at a
         * stored position needs position passed explicitly.
         */
        fun actionGlobalReaderActivity(
            bookId: String,
            position: String? = null,
            fromStart: Boolean = true
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalReaderActivity(bookId, position, fromStart)
        }

        /**
         * Because the default is true, actionGlobalCategorySelection() and
         * actionGlobalCategorySelection(true) forward the same value.
         */
        fun actionGlobalCategorySelection(multiSelect: Boolean = true): NavDirections {
            return NavPrivevoDirections.actionGlobalCategorySelection(multiSelect)
        }

        /**
         * The first three parameters default to null, while previousScreen, the last one, has no
         * default. A positional call must therefore supply all four, and any shorter call needs
         * named arguments.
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
         * themeId and mediaTypeFilterId are both mandatory; no default filter applies here, unlike
         * the library actions.
         */
        fun actionGlobalThemeFragment(
            themeId: String,
            mediaTypeFilterId: String
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)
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
         * bookId is mandatory. The two source fields default to null and are forwarded as null
         * when they are left out.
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
         * This takes only a book id, with no position or start flag, unlike
         * actionGlobalReaderActivity.
         */
        fun actionGlobalPlayerActivity(bookId: String): NavDirections {
            return NavPrivevoDirections.actionGlobalPlayerActivity(bookId)
        }

        /**
         * The defaults are empty strings, not null: actionGlobalBottomSheetAuthors(bookId = b)
         * forwards seriesId = "".
         */
        fun actionGlobalBottomSheetAuthors(
            bookId: String = "",
            seriesId: String = ""
        ): NavDirections {
            return NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)
        }

        /**
         * bookId has the same empty-string default as in the authors sheet.
         */
        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections {
            return NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)
        }

        /**
         * contextScreen is required, and nothing here checks its value.
         */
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
         * Both ids must be given; there is no default list.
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
         * With no arguments, this forwards categoryId = null and mediaTypeFilterId =
         * "BOOKS_AND_AUDIOBOOKS". The same pair of defaults is repeated in the single and list
         * variants below, so keep all three in step when changing one.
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
         * This and the next function each take one required id and pass it through unchanged.
         */
        fun actionGlobalSpeakerFragment(speakerId: String): NavDirections {
            return NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)
        }

        fun actionGlobalReturnBookFragment(bookId: String): NavDirections {
            return NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)
        }

        /**
         * From here to the end, each action takes no arguments.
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

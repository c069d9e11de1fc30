/*
 * Builds the `NavDirections` values for the app's global navigation actions, each pairing a fixed
 * action ID with a `Bundle` of arguments. Every action that takes arguments has a private data
 * class holding its values and a getter that packs them under literal string keys. The companion's
 * factory functions are the only way for callers to obtain these objects, and they are returned
 * only as `NavDirections`. Actions without arguments use `ActionOnlyNavDirections` instead.
 * Because the action classes are data classes, two directions built with the same values compare
 * equal.
 */
package net.privevo.reader

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means this outer class is never instantiated; it only namespaces the
 * action classes and the companion factories.
 */
class NavPrivevoDirections private constructor() {
    /**
     * `bookId` is required, while `listId` and `previousScreen` may be null. `putString` with null
     * still adds the key, so the receiving side sees the key present with a null value rather than
     * absent.
     */
    private data class ActionGlobalBookInfoFragment(
        val bookId: String,
        val listId: String? = null,
        val previousScreen: String? = null
    ) : NavDirections {
        /**
         * The ID comes from generated resources and must match an action in the navigation graph
         * that the controller navigates with.
         */
        override val actionId: Int = R.id.action_global_book_info_fragment

        /**
         * A new `Bundle` is built on every read of this property, so changes a caller makes to one
         * returned bundle never show up in later reads. The key strings must match the argument
         * names declared for the destination.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("bookId", this.bookId)
            result.putString("listId", this.listId)
            result.putString("previousScreen", this.previousScreen)
            return result
        }
    }

    /**
     * Both IDs are required here, and unlike the library actions `mediaTypeFilterId` has no
     * default.
     */
    private data class ActionGlobalThemeFragment(
        val themeId: String,
        val mediaTypeFilterId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_theme_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("themeId", this.themeId)
            result.putString("mediaTypeFilterId", this.mediaTypeFilterId)
            return result
        }
    }

    /**
     * Carries only the book ID, under the same `bookId` key the other book-related actions use.
     */
    private data class ActionGlobalReviewsFragment(
        val bookId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_reviews_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("bookId", this.bookId)
            return result
        }
    }

    /**
     * Both IDs are non-null here, whereas the book-info action allows `listId` to be null.
     */
    private data class ActionGlobalBookToListsFragment(
        val bookId: String,
        val listId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_book_to_lists_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("bookId", this.bookId)
            result.putString("listId", this.listId)
            return result
        }
    }

    private data class ActionGlobalSeriesFragment(
        val seriesId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_series_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("seriesId", this.seriesId)
            return result
        }
    }

    /**
     * `previousScreen` is the only required value and comes after three optional ones. For
     * example, passing only `previousScreen` yields a bundle with `bookId`, `listId` and `title`
     * all present as null.
     */
    private data class ActionGlobalEditListTitleFragment(
        val bookId: String? = null,
        val listId: String? = null,
        val title: String? = null,
        val previousScreen: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_edit_list_title_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("bookId", this.bookId)
            result.putString("listId", this.listId)
            result.putString("title", this.title)
            result.putString("previousScreen", this.previousScreen)
            return result
        }
    }

    /**
     * The three library actions share this argument shape and differ only in `actionId`, so the
     * choice of action alone decides which graph destination receives the same category and
     * filter.
     */
    private data class ActionGlobalLibraryFragment(
        val categoryId: String? = null,
        val mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_library_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("categoryId", this.categoryId)
            result.putString("mediaTypeFilterId", this.mediaTypeFilterId)
            return result
        }
    }

    /**
     * Same arguments as the plain library action but bound to a different action ID.
     */
    private data class ActionGlobalLibraryFragmentSingle(
        val categoryId: String? = null,
        val mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_library_fragment_single

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("categoryId", this.categoryId)
            result.putString("mediaTypeFilterId", this.mediaTypeFilterId)
            return result
        }
    }

    /**
     * The count is packed with `putInt`, so the destination must read it as an int. No range check
     * is made, and zero or negative counts pass through unchanged.
     */
    private data class ActionGlobalAuthorFragment(
        val authorId: String,
        val newBooksCount: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_author_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("authorId", this.authorId)
            result.putInt("newBooksCount", this.newBooksCount)
            return result
        }
    }

    /**
     * Carries only the speaker ID.
     */
    private data class ActionGlobalSpeakerFragment(
        val speakerId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_speaker_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("speakerId", this.speakerId)
            return result
        }
    }

    /**
     * Third variant of the library arguments, bound to the list action.
     */
    private data class ActionGlobalLibraryListFragment(
        val categoryId: String? = null,
        val mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_library_list_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("categoryId", this.categoryId)
            result.putString("mediaTypeFilterId", this.mediaTypeFilterId)
            return result
        }
    }

    /**
     * Both IDs default to an empty string rather than null, so both keys always hold non-null
     * strings. Callers fill in whichever ID applies.
     */
    private data class ActionGlobalBottomSheetAuthors(
        val bookId: String = "",
        val seriesId: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_bottom_sheet_authors

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("bookId", this.bookId)
            result.putString("seriesId", this.seriesId)
            return result
        }
    }

    /**
     * Only `bookId` is packed, and it defaults to an empty string like the authors sheet.
     */
    private data class ActionGlobalBottomSheetSpeakers(
        val bookId: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_bottom_sheet_speakers

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("bookId", this.bookId)
            return result
        }
    }

    /**
     * Both the list ID and its title are required and are passed as strings.
     */
    private data class ActionGlobalBottomSheetCustomListOptions(
        val listId: String,
        val title: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_bottom_sheet_custom_list_options

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("listId", this.listId)
            result.putString("title", this.title)
            return result
        }
    }

    /**
     * Carries only the book ID.
     */
    private data class ActionGlobalReturnBookFragment(
        val bookId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_return_book_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("bookId", this.bookId)
            return result
        }
    }

    /**
     * The cover URL is passed through as a plain string; nothing here parses or checks it.
     */
    private data class ActionGlobalLargeBookCoverActivity(
        val coverUrl: String,
        val title: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_large_book_cover_activity

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("coverUrl", this.coverUrl)
            result.putString("title", this.title)
            return result
        }
    }

    /**
     * Stored with `putBoolean`, so the destination reads a boolean. Calling with no argument gives
     * `true`.
     */
    private data class ActionGlobalCategorySelection(
        val fromSettings: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_category_selection

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("fromSettings", this.fromSettings)
            return result
        }
    }

    /**
     * Only `bookId` is required. `listId` and `listType` are put even when null, so their keys are
     * always present.
     */
    private data class ActionGlobalBottomSheetFastFeedback(
        val bookId: String,
        val listId: String? = null,
        val listType: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_bottom_sheet_fast_feedback

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("bookId", this.bookId)
            result.putString("listId", this.listId)
            result.putString("listType", this.listType)
            return result
        }
    }

    /**
     * The single string tells the filter sheet which screen opened it.
     */
    private data class ActionGlobalBottomSheetMediaFilter(
        val contextScreen: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_bottom_sheet_media_filter

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("contextScreen", this.contextScreen)
            return result
        }
    }

    /**
     * For example, `actionGlobalReaderActivity("b1")` packs `bookId` = "b1", `jumpTo` = null and
     * `showCover` = true, using `putString` for the first two and `putBoolean` for the last.
     */
    private data class ActionGlobalReaderActivity(
        val bookId: String,
        val jumpTo: String? = null,
        val showCover: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_reader_activity

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("bookId", this.bookId)
            result.putString("jumpTo", this.jumpTo)
            result.putBoolean("showCover", this.showCover)
            return result
        }
    }

    /**
     * Carries only the book ID, the same key the reader action uses.
     */
    private data class ActionGlobalPlayerActivity(
        val bookId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_player_activity

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("bookId", this.bookId)
            return result
        }
    }

    /**
     * Carries only the book ID.
     */
    private data class ActionGlobalToReengagementFragment(
        val bookId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_reengagement_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("bookId", this.bookId)
            return result
        }
    }

    /**
     * Each factory is declared to return `NavDirections`, which keeps the private classes hidden.
     * Argument-less factories return `ActionOnlyNavDirections`, whose arguments bundle is empty.
     */
    companion object {
        /**
         * Takes no arguments, so only the action ID is sent.
         */
        fun actionGlobalHome(): NavDirections = ActionOnlyNavDirections(R.id.action_global_home)

        /**
         * The factory passes both values explicitly, so its own defaults are the ones callers get.
         * Changing only the data class default would not affect calls made through this function.
         */
        fun actionGlobalLibraryFragment(
            categoryId: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections = ActionGlobalLibraryFragment(categoryId, mediaTypeFilterId)

        /**
         * Because `previousScreen` follows three defaulted parameters, callers that skip any of
         * them must pass it by name.
         */
        fun actionGlobalEditListTitleFragment(
            bookId: String? = null,
            listId: String? = null,
            title: String? = null,
            previousScreen: String
        ): NavDirections = ActionGlobalEditListTitleFragment(bookId, listId, title, previousScreen)

        fun actionGlobalSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_settings_fragment)

        /**
         * Both parameters are required; callers must supply a count even when there are no new
         * books.
         */
        fun actionGlobalAuthorFragment(authorId: String, newBooksCount: Int): NavDirections =
            ActionGlobalAuthorFragment(authorId, newBooksCount)

        fun actionGlobalReturnBookFragment(bookId: String): NavDirections =
            ActionGlobalReturnBookFragment(bookId)

        fun actionGlobalStartActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_start_activity)

        fun actionGlobalNewFeaturesDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_new_features_dialog)

        fun actionGlobalInspirationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_inspiration_fragment)

        fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
            ActionGlobalLargeBookCoverActivity(coverUrl, title)

        /**
         * Only `bookId` is needed. The other two default to null and are still written as keys
         * with null values.
         */
        fun actionGlobalBookInfoFragment(
            bookId: String,
            listId: String? = null,
            previousScreen: String? = null
        ): NavDirections = ActionGlobalBookInfoFragment(bookId, listId, previousScreen)

        /**
         * Callers usually set just one of the two IDs by name and leave the other as an empty
         * string.
         */
        fun actionGlobalBottomSheetAuthors(bookId: String = "", seriesId: String = ""):
                NavDirections = ActionGlobalBottomSheetAuthors(bookId, seriesId)

        /**
         * The defaults here mirror the other two library factories, so all three send the same
         * filter when it is omitted.
         */
        fun actionGlobalLibraryListFragment(
            categoryId: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections = ActionGlobalLibraryListFragment(categoryId, mediaTypeFilterId)

        fun actionGlobalOfflineModeOff(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_offline_mode_off)

        fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
            ActionGlobalBottomSheetMediaFilter(contextScreen)

        fun actionGlobalReviewsFragment(bookId: String): NavDirections =
            ActionGlobalReviewsFragment(bookId)

        /**
         * Same defaults and argument packing as `actionGlobalLibraryFragment`; only the resulting
         * action ID differs.
         */
        fun actionGlobalLibraryFragmentSingle(
            categoryId: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections = ActionGlobalLibraryFragmentSingle(categoryId, mediaTypeFilterId)

        fun actionGlobalOfflineModeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_offline_mode_fragment)

        fun actionGlobalSpeakerFragment(speakerId: String): NavDirections =
            ActionGlobalSpeakerFragment(speakerId)

        fun actionGlobalToMgmFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_mgm_fragment)

        fun actionGlobalMyPrivevo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_my_privevo)

        /**
         * Unlike the library factories, the filter must be given explicitly here.
         */
        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
            ActionGlobalThemeFragment(themeId, mediaTypeFilterId)

        fun actionGlobalPlayerActivity(bookId: String): NavDirections =
            ActionGlobalPlayerActivity(bookId)

        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections =
            ActionGlobalBottomSheetCustomListOptions(listId, title)

        fun actionGlobalBottomSheetSort(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_bottom_sheet_sort)

        fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
            ActionGlobalSeriesFragment(seriesId)

        /**
         * With no argument, the bundle's `bookId` is an empty string, not null.
         */
        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
            ActionGlobalBottomSheetSpeakers(bookId)

        fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
            ActionGlobalToReengagementFragment(bookId)

        /**
         * With no argument, `fromSettings` is true.
         */
        fun actionGlobalCategorySelection(fromSettings: Boolean = true): NavDirections =
            ActionGlobalCategorySelection(fromSettings)

        /**
         * Only the book ID is mandatory. Both list fields default to null.
         */
        fun actionGlobalBottomSheetFastFeedback(
            bookId: String,
            listId: String? = null,
            listType: String? = null
        ): NavDirections = ActionGlobalBottomSheetFastFeedback(bookId, listId, listType)

        /**
         * `showCover` defaults to true; pass false to override it. `jumpTo` stays null unless
         * given.
         */
        fun actionGlobalReaderActivity(
            bookId: String,
            jumpTo: String? = null,
            showCover: Boolean = true
        ): NavDirections = ActionGlobalReaderActivity(bookId, jumpTo, showCover)

        /**
         * Both IDs are required, matching the non-null fields of the action class.
         */
        fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
            ActionGlobalBookToListsFragment(bookId, listId)
    }
}

/*
 * Builds the NavDirections values that a settings screen hands to a NavController. Graph-wide
 * routes are delegated to NavPrivevoDirections. Routes local to this screen are built in one of
 * two ways: as ActionOnlyNavDirections holding just an action id, or as one of two private data
 * classes that also pack one boolean into a Bundle. The companion keeps no state of its own.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R

/**
 * The private constructor means this class is never instantiated, so callers reach every route
 * through the companion's functions.
 */
class SettingsFragmentDirections private constructor() {

    /**
     * Global actions only forward to NavPrivevoDirections so this screen can use graph-wide routes;
     * settings-specific actions are built here from R.id values.
     */
    companion object Companion {
        fun actionGlobalStartActivity(): NavDirections = NavPrivevoDirections.actionGlobalStartActivity()

        /**
         * The default media filter "BOOKS_AND_AUDIOBOOKS" is repeated on the other two library
         * actions. A caller that omits it gets the same filter on all three routes, as long as the
         * three literals stay identical.
         */
        fun actionGlobalLibraryFragmentSingle(
            listId: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragmentSingle(listId, mediaTypeFilterId)

        /**
         * Both ids default to empty strings rather than null, so the delegate always receives
         * non-null Strings. A call that sets only bookId passes seriesId as "".
         */
        fun actionGlobalBottomSheetAuthors(
            bookId: String = "",
            seriesId: String = ""
        ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)

        fun actionGlobalReturnBookFragment(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalReturnBookFragment(bookId)

        fun actionGlobalLargeBookCoverActivity(coverUrl: String, title: String): NavDirections =
            NavPrivevoDirections.actionGlobalLargeBookCoverActivity(coverUrl, title)

        fun actionGlobalBookInfoFragment(
            bookId: String,
            contextScreen: String? = null,
            origin: String? = null
        ): NavDirections = NavPrivevoDirections.actionGlobalBookInfoFragment(bookId, contextScreen, origin)

        fun actionGlobalToMgmFragment(): NavDirections = NavPrivevoDirections.actionGlobalToMgmFragment()

        /**
         * The default of true matches the settings-local category route further down. Either route
         * therefore assumes the settings flow unless the caller passes false.
         */
        fun actionGlobalCategorySelection(settingsFlow: Boolean = true): NavDirections =
            NavPrivevoDirections.actionGlobalCategorySelection(settingsFlow)

        fun actionGlobalOfflineModeOff(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeOff()

        fun actionGlobalToReengagementFragment(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)

        fun actionGlobalThemeFragment(themeId: String, mediaTypeFilterId: String): NavDirections =
            NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)

        fun actionGlobalSpeakerFragment(speakerId: String): NavDirections =
            NavPrivevoDirections.actionGlobalSpeakerFragment(speakerId)

        fun actionGlobalInspirationFragment(): NavDirections =
            NavPrivevoDirections.actionGlobalInspirationFragment()

        fun actionGlobalSeriesFragment(seriesId: String): NavDirections =
            NavPrivevoDirections.actionGlobalSeriesFragment(seriesId)

        fun actionGlobalMyPrivevo(): NavDirections = NavPrivevoDirections.actionGlobalMyPrivevo()

        /**
         * With only bookId given, the delegate receives position = null and resume = true.
         */
        fun actionGlobalReaderActivity(
            bookId: String,
            position: String? = null,
            resume: Boolean = true
        ): NavDirections = NavPrivevoDirections.actionGlobalReaderActivity(bookId, position, resume)

        /**
         * previousScreen is required and comes after three optional parameters. A caller that
         * relies on those defaults must name it, as in
         * actionGlobalEditListTitleFragment(previousScreen = "x").
         */
        fun actionGlobalEditListTitleFragment(
            listId: String? = null,
            title: String? = null,
            subtitle: String? = null,
            previousScreen: String
        ): NavDirections = NavPrivevoDirections.actionGlobalEditListTitleFragment(listId, title, subtitle, previousScreen)

        fun actionGlobalBookToListsFragment(bookId: String, listId: String): NavDirections =
            NavPrivevoDirections.actionGlobalBookToListsFragment(bookId, listId)

        fun actionGlobalLibraryFragment(
            listId: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections = NavPrivevoDirections.actionGlobalLibraryFragment(listId, mediaTypeFilterId)

        fun actionGlobalHome(): NavDirections = NavPrivevoDirections.actionGlobalHome()

        fun actionGlobalPlayerActivity(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalPlayerActivity(bookId)

        fun actionGlobalReviewsFragment(bookId: String): NavDirections =
            NavPrivevoDirections.actionGlobalReviewsFragment(bookId)

        /**
         * tabId has no default, so every caller must choose the author tab explicitly.
         */
        fun actionGlobalAuthorFragment(authorId: String, tabId: Int): NavDirections =
            NavPrivevoDirections.actionGlobalAuthorFragment(authorId, tabId)

        fun actionGlobalBottomSheetSort(): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetSort()

        fun actionGlobalOfflineModeFragment(): NavDirections = NavPrivevoDirections.actionGlobalOfflineModeFragment()

        fun actionGlobalSettingsFragment(): NavDirections = NavPrivevoDirections.actionGlobalSettingsFragment()

        fun actionGlobalNewFeaturesDialog(): NavDirections = NavPrivevoDirections.actionGlobalNewFeaturesDialog()

        fun actionGlobalBottomSheetCustomListOptions(listId: String, title: String): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(listId, title)

        fun actionGlobalLibraryListFragment(
            listId: String? = null,
            mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
        ): NavDirections = NavPrivevoDirections.actionGlobalLibraryListFragment(listId, mediaTypeFilterId)

        fun actionGlobalBottomSheetSpeakers(bookId: String = ""): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId)

        fun actionGlobalBottomSheetFastFeedback(
            bookId: String,
            contextScreen: String? = null,
            origin: String? = null
        ): NavDirections = NavPrivevoDirections.actionGlobalBottomSheetFastFeedback(bookId, contextScreen, origin)

        fun actionGlobalBottomSheetMediaFilter(contextScreen: String): NavDirections =
            NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(contextScreen)

        /**
         * ActionOnlyNavDirections carries an empty arguments Bundle, so this destination receives
         * nothing beyond the action id.
         */
        fun actionSettingsFragmentToUserAccountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settings_fragment_to_user_account_fragment)

        /**
         * With the default, the destination reads pinSet = false from the Bundle.
         */
        fun actionSettingsFragmentToChildModePinSetupFragment(pinSet: Boolean = false): NavDirections =
            ActionSettingsFragmentToChildModePinSetupFragment(pinSet)

        fun actionSettingsFragmentToReadingLanguageFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settings_fragment_to_reading_language_fragment)

        /**
         * The parameter is named settingsFlow, but it lands in the property fromSettings. The
         * Bundle key is therefore "fromSettings": a call with no argument yields a Bundle holding
         * fromSettings = true.
         */
        fun actionSettingsFragmentToInterestCategorySelectionFragment(settingsFlow: Boolean = true): NavDirections =
            ActionSettingsFragmentToInterestCategorySelectionFragment(settingsFlow)

        fun actionSettingsFragmentToUserDataDeleteInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settings_fragment_to_user_data_delete_info_fragment)

        fun actionSettingsFragmentToPlayerSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settings_fragment_to_player_settings)

        fun actionSettingsFragmentToPrivacyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settings_fragment_to_privacy_fragment)

        fun actionSettingsFragmentToAboutFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settings_fragment_to_about_fragment)

        fun actionSettingsFragmentToDeveloperActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settings_fragment_to_developer_activity)

        /**
         * This uses this screen's own action id, whereas actionGlobalToMgmFragment goes through
         * the graph-wide action. The two routes can differ in the back stack or transitions the
         * graph attaches to each action.
         */
        fun actionSettingsFragmentToMgmFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settings_fragment_to_mgm_fragment)
    }

    /**
     * As a data class, two instances with the same pinSet compare equal and share a hashCode.
     * Being private, it is only created through the companion function above.
     */
    private data class ActionSettingsFragmentToChildModePinSetupFragment(
        val pinSet: Boolean = false,
    ) : NavDirections {
        /**
         * The getter builds a new Bundle on every read, so changes a caller makes to a returned
         * Bundle do not affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination reads its argument by this key, so renaming the key without
                // changing the destination's argument name would leave the value unread there.
                result.putBoolean("pinSet", this.pinSet)
                return result
            }

        /**
         * The id is fixed per class, so every instance navigates along the same action whatever
         * pinSet holds.
         */
        override val actionId: Int = R.id.action_settings_fragment_to_child_mode_pin_setup_fragment
    }

    /**
     * Same pattern as the pin-setup class, but its default of true matches the companion function
     * that creates it.
     */
    private data class ActionSettingsFragmentToInterestCategorySelectionFragment(
        val fromSettings: Boolean = true,
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key is "fromSettings", not the companion parameter's name "settingsFlow".
                // The destination has to look the value up under this key.
                result.putBoolean("fromSettings", this.fromSettings)
                return result
            }

        /**
         * The NavController resolves this action id against the current destination when navigate
         * is called with these directions.
         */
        override val actionId: Int = R.id.action_settings_fragment_to_interest_category_selection_fragment
    }
}

/*
 * Reports every navigation destination change to two tracking services. The constructor registers
 * a listener on the NavController. On each change the listener reads id arguments from the
 * destination's bundle and picks one current screen id by priority. It resolves the screen name
 * from the fragment class, sends an open-screen metric with the current and previous screen and
 * id, records a tab click for the four main tabs, and sends a screen event to the second service.
 * It then shifts the current values into the previous fields, so every event carries the screen
 * before it.
 */
package net.privevo.reader.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.MetricsBook
import net.privevo.reader.data.model.MetricsMeta
import net.privevo.reader.fragment.AboutFragment
import net.privevo.reader.fragment.AuthorFragment
import net.privevo.reader.fragment.AuthorSearchFragment
import net.privevo.reader.fragment.BookDetailsFragment
import net.privevo.reader.fragment.BookSearchFragment
import net.privevo.reader.fragment.BookToListsFragment
import net.privevo.reader.fragment.CategoriesFragment
import net.privevo.reader.fragment.CategorySearchFragment
import net.privevo.reader.fragment.FavoriteAuthorsFragment
import net.privevo.reader.fragment.FavoriteSeriesFragment
import net.privevo.reader.fragment.InspirationFragment
import net.privevo.reader.fragment.InterestsSelectionFragment
import net.privevo.reader.fragment.LibraryFragment
import net.privevo.reader.fragment.LoginFragment
import net.privevo.reader.fragment.MemberGetsMemberFragment
import net.privevo.reader.fragment.MyPrivevoFragment
import net.privevo.reader.fragment.OfflineModeFragment
import net.privevo.reader.fragment.PersonalBookListFragment
import net.privevo.reader.fragment.PlayerTableOfContentsFragment
import net.privevo.reader.fragment.PrivacyFragment
import net.privevo.reader.fragment.ReadingLanguageFragment
import net.privevo.reader.fragment.ReengagementFragment
import net.privevo.reader.fragment.RegisterFragment
import net.privevo.reader.fragment.SearchFragment
import net.privevo.reader.fragment.SeriesFragment
import net.privevo.reader.fragment.SeriesListFragment
import net.privevo.reader.fragment.SettingsFragment
import net.privevo.reader.fragment.SimilarFragment
import net.privevo.reader.fragment.SpeakerFragment
import net.privevo.reader.fragment.ThemeFragment
import net.privevo.reader.fragment.UserAccountFragment
import net.privevo.reader.fragment.VerticalGenListFragment
import net.privevo.reader.fragment.VerticalThemeListFragment

class FragmentNavigationTracker(val navController: NavController, private val contextActivity: AppCompatActivity) {

    /**
     * Holds the tag of the last reported screen, unless a "previousScreen" argument on the new
     * destination overrides it for one event.
     */
    private var previousScreen: String = ""
    /**
     * Stays EMPTY until a fragment destination resolves, and keeps its last value when the new
     * destination is not a fragment destination.
     */
    private var currentScreen: TrackingScreenName = TrackingScreenName.EMPTY
    private var previousScreenId: String = ""
    private var currentScreenId: String = ""
    private var bookId =""

    init {
        try {
            // NavController also calls this listener at once for the current destination if one
            // already exists, so the first screen is reported too.
            navController.addOnDestinationChangedListener { controller, destination, arguments ->
                bookId = arguments?.getString("bookId") ?: ""
                val categoryId = arguments?.getString("categoryId") ?: ""
                val listId = arguments?.getString("listId") ?: ""
                val seriesId = arguments?.getString("seriesId") ?: ""
                val authorId = arguments?.getString("authorId") ?: ""
                val previous = arguments?.getString("previousScreen") ?: ""
                // Priority is book, list, category, series, then author. For example, arguments
                // with an empty bookId, listId "L1" and categoryId "C2" give currentScreenId "L1".
                currentScreenId = bookId.ifEmpty {
                    listId.ifEmpty {
                        categoryId.ifEmpty {
                            seriesId.ifEmpty {
                                authorId
                            }
                        }
                    }
                }
                // The override lasts one event only, because previousScreen is overwritten with
                // the current tag after reporting.
                if(previous.isNotEmpty()){
                    previousScreen = previous
                }
                // The previous id is replaced only when none is held yet or when a list id is
                // present. With bookId "B2" and listId "L1", current becomes "B2" and previous
                // becomes "L1", so a book opened from a list reports the list as its origin.
                if(previousScreenId.isEmpty() || listId.isNotEmpty()){
                    previousScreenId = listId.ifEmpty { currentScreenId }
                }

                // Reads controller.currentDestination rather than the listener's destination
                // parameter. Fragment classes missing from classToScreenName report EMPTY.
                if(controller.currentDestination is FragmentNavigator.Destination) {
                    currentScreen =
                            classToScreenName[(controller.currentDestination as FragmentNavigator.Destination).className] ?: TrackingScreenName.EMPTY
                }

                PrivevoMetricsTrackingService.instance.trackActionScreen(
                        Action.OPEN_SCREEN,
                        currentScreen.tag,
                        currentScreenId,
                        previousScreen, previousScreenId,
                        if (bookId.isNotEmpty()) MetricsBook(bookId) else null
                )

                // Must run after currentScreen is updated above, because it derives the tab from
                // it.
                trackTabClicked()
                GoogleAnalyticsTrackingService().trackScreen(Event.EVENT_SCREEN_OPENED, currentScreen.tag, previousScreen)
                // These shifts must happen after both reports, which still need the old previous
                // values.
                previousScreen = currentScreen.tag
                previousScreenId = currentScreenId
                currentScreenId =""
            }
        } catch (e: Exception) {}
    }

    /**
     * Maps the four main tabs to indexes 0 to 3, and 4 means the screen is not a tab, so nothing
     * is sent. For example, SEARCH sends index "2".
     */
    private fun trackTabClicked() {
        val index = when (currentScreen) {
            TrackingScreenName.INSPIRATION -> 0
            TrackingScreenName.LIBRARY -> 1
            TrackingScreenName.SEARCH -> 2
            TrackingScreenName.MY_PRIVEVO -> 3
            else -> 4
        }
        if(index < 4){
            PrivevoMetricsTrackingService.instance.trackAction(Action.TAB_CLICKED, MetricsMeta("index", index.toString()))
        }
    }

    companion object{
        /**
         * Keys are fully qualified class names, compared against
         * FragmentNavigator.Destination.className. OfflineModeFragment and
         * PersonalBookListFragment share PERSONAL_BOOK_LIST, so reports cannot tell them apart.
         */
        val classToScreenName: Map<String, TrackingScreenName> = mapOf(
                InspirationFragment::class.java.name to TrackingScreenName.INSPIRATION,
                LibraryFragment::class.java.name to TrackingScreenName.LIBRARY,
                AboutFragment::class.java.name to TrackingScreenName.ABOUT,
                AuthorFragment::class.java.name to TrackingScreenName.AUTHOR_BOOK_LIST,
                AuthorSearchFragment::class.java.name to TrackingScreenName.SEARCH_AUTHORS,
                BookDetailsFragment::class.java.name to TrackingScreenName.BOOK_DETAILS,
                BookSearchFragment::class.java.name to TrackingScreenName.SEARCH_BOOKS,
                BookToListsFragment::class.java.name to TrackingScreenName.TO_MY_LIST,
                CategoriesFragment::class.java.name to TrackingScreenName.CATEGORIES_LIST,
                CategorySearchFragment::class.java.name to TrackingScreenName.SEARCH_CATEGORIES,
                FavoriteAuthorsFragment::class.java.name to TrackingScreenName.FAVORITE_AUTHORS,
                FavoriteSeriesFragment::class.java.name to TrackingScreenName.FAVORITE_SERIES,
                InterestsSelectionFragment::class.java.name to TrackingScreenName.CATEGORY_SELECTION,
                LoginFragment::class.java.name to TrackingScreenName.LOGIN,
                MemberGetsMemberFragment::class.java.name to TrackingScreenName.MEMBER_GETS_MEMBER,
                MyPrivevoFragment::class.java.name to TrackingScreenName.MY_PRIVEVO,
                OfflineModeFragment::class.java.name to TrackingScreenName.PERSONAL_BOOK_LIST,
                PersonalBookListFragment::class.java.name to TrackingScreenName.PERSONAL_BOOK_LIST,
                PlayerTableOfContentsFragment::class.java.name to TrackingScreenName.TABLE_OF_CONTENTS,
                ReadingLanguageFragment::class.java.name to TrackingScreenName.SELECT_BOOK_LANGUAGE,
                PrivacyFragment::class.java.name to TrackingScreenName.PRIVACY,
                ReengagementFragment::class.java.name to TrackingScreenName.REENGAGE,
                RegisterFragment::class.java.name to TrackingScreenName.REGISTRATION,
                SearchFragment::class.java.name to TrackingScreenName.SEARCH,
                SeriesFragment::class.java.name to TrackingScreenName.COLLECTION_BOOK_LIST,
                SeriesListFragment::class.java.name to TrackingScreenName.COLLECTION_LIST,
                SettingsFragment::class.java.name to TrackingScreenName.SETTINGS,
                SimilarFragment::class.java.name to TrackingScreenName.SIMILAR_BOOKS,
                SpeakerFragment::class.java.name to TrackingScreenName.SPEAKER_BOOK_LIST,
                ThemeFragment::class.java.name to TrackingScreenName.THEME,
                UserAccountFragment::class.java.name to TrackingScreenName.USER_ACCOUNT,
                VerticalGenListFragment::class.java.name to TrackingScreenName.GENERATED_BOOK_LIST,
                VerticalThemeListFragment::class.java.name to TrackingScreenName.THEME_LIST
        )
    }
}

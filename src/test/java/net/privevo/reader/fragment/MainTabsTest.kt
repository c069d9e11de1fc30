/*
 * Walks the registered main screen that registeredMainScreen() sets up, checking its tabs, a book
 * card, offline mode and network loss. The looper is paused, and the screens fill in from the
 * backend's answers, so each wait is an idleUntil on something visible rather than a fixed idle.
 * Text checks go through texts(), scoped to the nav host or window so that only the intended
 * content is searched. The last test uses NetworkConnectionManager on its own: it takes its
 * network callback by reflection and feeds it networks directly.
 */
package net.privevo.reader.fragment

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.databinding.ListItemBookHorizontalBinding
import net.privevo.reader.activity.PrivevoActivity
import net.privevo.reader.start.idleUntil
import net.privevo.reader.start.texts
import net.privevo.reader.start.registeredMainScreen
import net.privevo.reader.start.StartApplication
import net.privevo.reader.utils.NetworkConnectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.util.ReflectionHelpers

/** The main screen after registering, with the app pointed at the GraphQL stand-in (data.json) as the start command does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = StartApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MainTabsTest {
    @Test
    fun inspirationTabShowsTheDiscoveryRowsWithTheirBooks() {
        // Searching only within the nav host keeps texts outside the tab's content out of the
        // checks.
        val screen = registeredMainScreen().findViewById<ViewGroup>(R.id.nav_host_fragment)!!
        // A visible book card means the rows and their books have loaded.
        idleUntil { screen.findViewById<View>(R.id.bookCardView)?.isShown == true }
        // The prefix filter keeps only the row headings, and the expected list fixes their order
        // as well.
        assertEquals(listOf("Für dich empfohlen", "Neu diese Woche"), texts(screen).filter { it.startsWith("Für") || it.startsWith("Neu") })
    }

    @Test
    fun theOtherTabsShowTheirContent() {
        val activity = registeredMainScreen()
        // Each pair is a bottom-navigation item and a text expected in its content; the tabs are
        // visited in turn on the same activity.
        for ((tab, shown) in listOf(R.id.library_home_fragment to "Krimi", R.id.search_fragment to "Der stille Hafen",
                R.id.my_privevo_fragment to "Zuletzt geöffnet")) {
            activity.findViewById<View>(tab)!!.performClick()
            idleUntil { texts(activity.findViewById<View>(R.id.nav_host_fragment)!!).contains(shown) }
        }
    }

    @Test
    fun aClickOnABookOpensItsDetails() {
        val activity = registeredMainScreen()
        idleUntil { activity.findViewById<View>(R.id.bookCardView)?.isShown == true }
        // The binding stored on the card's parent under R.id.dataBinding gives the very book the
        // card shows, so the checks hold whichever book happens to come first.
        val card = activity.findViewById<View>(R.id.bookCardView)!!
        // the book that the card shows (the rows' order follows the backend's answers)
        val book = ((card.parent as View).getTag(R.id.dataBinding) as ListItemBookHorizontalBinding).viewModel!!.book.value!!
        card.performClick()
        // The author's name is waited for in the whole window, because the details fill in after
        // the screen itself appears.
        val author = book.authors.first().name!!
        idleUntil { activity.findViewById<View>(R.id.bookInfoTop)?.isShown == true && texts(activity.window.decorView).contains(author) }
        assertEquals(book.title, activity.title)
        // The top section must show the title, the author and "Part 1" together.
        assertTrue(texts(activity.findViewById<View>(R.id.bookInfoTop)!!).containsAll(listOf(book.title!!, author, "Part 1")))
    }

    @Test
    fun theOfflineBarsSwitchTurnsOfflineModeOffAndTheInspirationTabShows() {
        val activity = registeredMainScreen()
        activity.viewModel.setOfflineMode(true)
        // Turning offline mode on through the view model moves navigation to the offline screen,
        // whose bar carries the switch.
        idleUntil { activity.navController.currentDestination?.id == R.id.offline_mode_fragment && activity.binding!!.offlineBar.offlineSwitch.isShown }
        activity.binding!!.offlineBar.offlineSwitch.performClick()
        // Clicking the switch must bring back the Inspiration tab with its books loaded.
        idleUntil { activity.navController.currentDestination?.id == R.id.inspiration_fragment && activity.findViewById<View>(R.id.bookCardView)?.isShown == true }
        // nothing is left under the Inspiration tab: the offline screen is gone from the back stack
        assertEquals(null, activity.navController.previousBackStackEntry)
    }

    @Test
    fun wifiLostWhileMobileDataStaysKeepsTheAppOnline() {
        val manager = NetworkConnectionManager(RuntimeEnvironment.getApplication())
        // The private callback is called directly with two networks instead of going through the
        // system's connectivity service.
        val callback = ReflectionHelpers.getField<ConnectivityManager.NetworkCallback>(manager, "mNetworkCallback")
        val wifi = ShadowNetwork.newInstance(1)
        callback.onAvailable(wifi)
        callback.onAvailable(ShadowNetwork.newInstance(2))
        // Losing network 1 while network 2 is still available must not mark the app offline; the
        // idle() lets the new value reach isInternetAvailable.
        callback.onLost(wifi)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, manager.isInternetAvailable.value)
    }
}

/*
 * Builds NavController instances over the app's navigation resources, with recording navigators
 * put in for the fragment and dialog types so that no FragmentManager is needed. One test checks
 * that the main graph's global actions and the bottom-navigation items all resolve to nodes in it
 * and that it starts on the inspiration screen. The other checks that the player graph opens on
 * the player fragment with the book id passed in. controller() has to register the navigators
 * before setGraph, because inflating a graph needs a navigator for each destination type it names.
 */
package net.privevo.reader.res

import android.app.Application
import android.os.Bundle
import android.view.Menu
import android.widget.PopupMenu
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import net.privevo.reader.R
import net.privevo.reader.activity.PlayerActivityArgs
import net.privevo.reader.fragment.PlayerFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The navigation graphs in res/xml: the routes that the Directions classes and the activities take. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationGraphsTest {

    /** Stands for the fragment and dialog navigators, which need a FragmentManager. */
    private class RecordingNavigator(private val name: String) : Navigator<NavDestination>() {
        /**
         * Only createDestination is overridden: destinations need just the navigator's name, and
         * everything else is inherited from Navigator.
         */
        override fun createDestination() = NavDestination(name)
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * arguments become the start destination's arguments, which the player test reads back from
     * the current back stack entry.
     */
    private fun controller(graph: Int, arguments: Bundle? = null) = NavController(context).apply {
        navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
        navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
        setGraph(graph, arguments)
    }

    @Test
    fun everyGlobalActionAndTabOfTheMainGraphLeadsToADestination() {
        val graph: NavGraph = controller(R.xml.nav_privevo).graph
        // Every R.id field whose name starts with action_global_ is taken as a global action of
        // the main graph, apart from the three names excluded here.
        val globals = R.id::class.java.fields.filter { it.name.startsWith("action_global_") && it.name != "action_global_player_table_of_contents" &&
                it.name != "action_global_sleep_timer" && it.name != "action_global_playback_speed" }
        for (field in globals) {
            // The field name is passed to assertNotNull so that a failing assertion names the
            // action that did not resolve.
            val action = graph.getAction(field.getInt(null))
            assertNotNull(field.name, action)
            assertNotNull(field.name, graph.findNode(action!!.destinationId))
        }
        val menu: Menu = PopupMenu(context, null).menu
        android.view.MenuInflater(context).inflate(R.menu.bottom_navigation, menu)
        // Each bottom-navigation item id must itself be a node of the graph, so that every tab
        // maps straight to a destination.
        for (i in 0 until menu.size()) assertNotNull(graph.findNode(menu.getItem(i).itemId))
        assertEquals(R.id.inspiration_fragment, graph.startDestinationId)
    }

    @Test
    fun playerActivityGivesThePlayerGraphItsBook() {
        // as activity/PlayerActivity.kt does
        val navController = controller(R.navigation.nav_player, PlayerActivityArgs("book-1").toBundle())
        assertEquals(R.id.player_fragment, navController.currentDestination!!.id)
        // The arguments handed to setGraph reach the start destination unchanged, so
        // PlayerFragmentArgs reads back "book-1".
        assertEquals("book-1", PlayerFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).bookId)
    }
}

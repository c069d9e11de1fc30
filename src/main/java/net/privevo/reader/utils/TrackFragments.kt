/*
 * Reports each navigation destination change to analytics as a screen-opened event carrying the
 * current and previous screen names. The constructor registers a listener on the controller, and
 * each callback takes the name from the fragment or dialog destination's class, sends the event,
 * then copies the current name into previousScreen.
 */
package net.privevo.reader.utils

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService

class TrackFragments(val navController: NavController, val context: AppCompatActivity) {

    /**
     * Keeps its last value when a destination is neither a fragment nor a dialog, so that change
     * is reported under the earlier name.
     */
    var currentScreen: String = ""
    var previousScreen: String = ""

    init {
        try {
            navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
                override fun onDestinationChanged(
                    controller: NavController, destination: NavDestination, arguments: Bundle?
                ) {
                    if (navController.currentDestination is FragmentNavigator.Destination) {
                        // Keeps the simple class name: "net.privevo.reader.fragment.UpsellFragment"
                        // becomes "UpsellFragment".
                        currentScreen =
                            (navController.currentDestination as FragmentNavigator.Destination).className.substringAfterLast(
                                "."
                            )
                    }
                    if (navController.currentDestination is DialogFragmentNavigator.Destination) {
                        currentScreen =
                            (navController.currentDestination as DialogFragmentNavigator.Destination).className.substringAfterLast(
                                "."
                            )
                    }
                    GoogleAnalyticsTrackingService().trackScreen(Event.EVENT_SCREEN_OPENED, currentScreen, previousScreen)
                    // Runs after tracking, so each event pairs the new screen with the one before
                    // it, and the first event carries an empty previous name.
                    previousScreen = currentScreen
                }
            })
        } catch (ex: Exception) {
        }
    }
}

/*
 * Wraps NavController.navigate so that an IllegalArgumentException, which navigate throws when the
 * action or destination cannot be resolved from the current destination, is logged instead of
 * crashing; any other exception still propagates.
 */
package net.privevo.reader.utils

import android.util.Log
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator

fun NavController.navigateSafe(directions: NavDirections) {
    try {
        this.navigate(directions)
    } catch (e: IllegalArgumentException) {
        Log.e("NavControllerExt", "invalid navigation directions", e)
    }
}

/**
 * Same as the overload above, passing extras through, such as shared-element transitions.
 */
fun NavController.navigateSafe(directions: NavDirections, navigatorExtras: Navigator.Extras) {
    try {
        this.navigate(directions, navigatorExtras)
    } catch (e: IllegalArgumentException) {
        Log.e("NavControllerExt", "invalid navigation directions", e)
    }
}

fun NavController.navigateSafe(@IdRes resId: Int) {
    try {
        this.navigate(resId)
    } catch (e: IllegalArgumentException) {
        Log.e("NavControllerExt", "navigation error", e)
    }
}

/*
 * Adapts a Boolean-returning function to AppBarConfiguration's navigate-up listener, returning its
 * result unchanged.
 */
package net.privevo.reader.activity

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpListener(private val function: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        return function()
    }
}

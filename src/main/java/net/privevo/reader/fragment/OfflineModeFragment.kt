/*
 * Shows the offline-mode screen by reusing PersonalBookListFragment and overriding only menu
 * handling: the settings item navigates to settings through navigateSafe and consumes the event,
 * while every other item goes to the superclass.
 */
package net.privevo.reader.fragment

import android.view.MenuItem
import androidx.navigation.fragment.findNavController
import net.privevo.reader.R
import net.privevo.reader.utils.navigateSafe

class OfflineModeFragment : PersonalBookListFragment() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.settings_menu_item -> {
                val listDirection = OfflineModeFragmentDirections.actionOfflineModeFragmentToSettingsFragment()
                findNavController().navigateSafe(listDirection)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}

/*
 * Wraps one navigation action id in an argument-free NavDirections, reachable only through the
 * companion because the constructor is private.
 */
package net.privevo.reader.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.privevo.reader.R

class UpsellFragmentDirections private constructor() {
    companion object {
        fun actionUpsellFragmentToPrivevoActivity(): NavDirections = ActionOnlyNavDirections(R.id.action_upsell_fragment_to_privevo_activity)
    }
}

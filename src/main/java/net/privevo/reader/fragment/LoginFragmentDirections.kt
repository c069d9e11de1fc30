/*
 * Supplies this screen's two outgoing navigation actions, one to registration and one to the
 * privevo activity. Each carries only an action id and no arguments, and @CheckResult warns when a
 * result is discarded.
 */
package net.privevo.reader.fragment

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.privevo.reader.R

class LoginFragmentDirections private constructor() {
    companion object {
        @CheckResult
        fun actionLoginFragmentToRegisterFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_login_fragment_to_register_fragment)

        @CheckResult
        fun actionLoginFragmentToPrivevoActivity(): NavDirections =
                ActionOnlyNavDirections(R.id.action_login_fragment_to_privevo_activity)
    }
}

/*
 * Builds NavDirections for four actions addressed by their R.id values, without going through
 * NavPrivevoDirections. Each result is an ActionOnlyNavDirections, which holds just the action id
 * and an empty argument bundle.
 */
package net.privevo.reader.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.privevo.reader.R

class StartFragmentDirections private constructor() {
  companion object {
    /**
     * None of these actions carries arguments; an action that needs them cannot be built with
     * ActionOnlyNavDirections.
     */
    fun actionStartFragmentToSwitchEnvFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_start_fragment_to_switch_env_fragment)

    fun actionStartFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_start_fragment_to_login_fragment)

    fun actionStartFragmentToRegisterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_start_fragment_to_register_fragment)

    fun actionStartFragmentToPrivevoActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_start_fragment_to_privevo_activity)
  }
}

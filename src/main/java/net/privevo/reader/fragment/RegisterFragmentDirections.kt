/*
 * Builds the two navigation targets leaving the registration screen: one is a plain action id, and
 * the other also wraps a fromSettings flag in an argument Bundle.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.privevo.reader.R

class RegisterFragmentDirections private constructor() {
    /**
     * fromSettings defaults to false, matching the default of the companion factory below.
     */
    private data class ActionRegisterFragmentToInterestSelections(val fromSettings: Boolean =
                false) : NavDirections {
        override val actionId: Int = R.id.action_register_fragment_to_interest_selections

        /**
         * The getter builds a new Bundle on every read, so no two callers share one instance.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("fromSettings", this.fromSettings)
            return result
        }
    }

    companion object {
        fun actionRegisterFragmentToPrivevoActivity(): NavDirections =
                ActionOnlyNavDirections(R.id.action_register_fragment_to_privevo_activity)

        fun actionRegisterFragmentToInterestSelections(fromSettings: Boolean = false): NavDirections =
                RegisterFragmentDirections.ActionRegisterFragmentToInterestSelections(fromSettings)
    }
}

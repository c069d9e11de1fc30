/*
 * Carries the PIN screen's one navigation argument, whether a PIN already exists, to and from a
 * Bundle under the key "pinSet".
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChildModePinSetupFragmentArgs(
        val pinSet: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("pinSet", this.pinSet)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChildModePinSetupFragmentArgs {
            bundle.setClassLoader(ChildModePinSetupFragmentArgs::class.java.getClassLoader())
            val __pinSet : Boolean
            // A missing key yields false, the same as the constructor default, which selects setup
            // mode.
            if (bundle.containsKey("pinSet")) {
                __pinSet = bundle.getBoolean("pinSet")
            } else {
                __pinSet = false
            }
            return ChildModePinSetupFragmentArgs(__pinSet)
        }
    }
}

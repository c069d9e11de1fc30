/*
 * Maps the single fromSettings navigation argument to and from a Bundle. toBundle writes it under
 * the key "fromSettings" and fromBundle reads that same key, so both sides must keep the literal
 * identical.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class InterestsSelectionFragmentArgs(
    val fromSettings: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromSettings", this.fromSettings)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): InterestsSelectionFragmentArgs {
            bundle.classLoader = InterestsSelectionFragmentArgs::class.java.classLoader
            val `fromSettings` : Boolean
            // A missing key gives false, which matches the constructor default.
            if (bundle.containsKey("fromSettings")) {
                fromSettings = bundle.getBoolean("fromSettings")
            } else {
                fromSettings = false
            }
            return InterestsSelectionFragmentArgs(fromSettings)
        }
    }
}

/*
 * Carries one required string argument, "id", between a Bundle and a typed value: toBundle writes
 * it under that key, and fromBundle reads it back, throwing IllegalArgumentException when the key
 * is absent or holds null.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class FavoriteSeriesFragmentArgs(
    val id: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoriteSeriesFragmentArgs {
            bundle.classLoader = FavoriteSeriesFragmentArgs::class.java.classLoader
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return FavoriteSeriesFragmentArgs(__id)
        }
    }
}

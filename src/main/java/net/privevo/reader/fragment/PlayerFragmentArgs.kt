/*
 * Carries the one required bookId argument and converts it to and from a Bundle under the key
 * "bookId". fromBundle throws IllegalArgumentException when that key is absent or holds null.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlayerFragmentArgs(val bookId: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("bookId", this.bookId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerFragmentArgs {
            bundle.classLoader = PlayerFragmentArgs::class.java.classLoader
            val __bookId : String?
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getString("bookId")
                // containsKey is true for a key stored with null, so that case needs its own
                // check.
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            return PlayerFragmentArgs(__bookId)
        }
    }
}

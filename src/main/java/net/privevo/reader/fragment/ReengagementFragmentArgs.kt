/*
 * Carries the screen's single argument, the book id, to and from a Bundle under the key "bookId".
 * ReengagementFragment.onCreate reads it back with fromBundle.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReengagementFragmentArgs(
        val bookId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("bookId", this.bookId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReengagementFragmentArgs {
            // Sets the bundle's class loader to this class's own loader before any value is read
            // from it.
            bundle.classLoader = ReengagementFragmentArgs::class.java.classLoader
            // A missing key and a stored null value both throw IllegalArgumentException, so any
            // returned object has a non-null bookId.
            val __bookId : String?
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getString("bookId")
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            return ReengagementFragmentArgs(__bookId)
        }
    }
}

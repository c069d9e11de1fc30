/*
 * Converts the string arguments bookId and seriesId to and from a Bundle. toBundle writes both
 * values under their own names. fromBundle reads each one back, uses an empty string when the key
 * is absent, and throws IllegalArgumentException when the key is present but holds null.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomSheetAuthorsMenuFragmentArgs(
    val bookId: String = "",
    val seriesId: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("bookId", this.bookId)
        result.putString("seriesId", this.seriesId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetAuthorsMenuFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = BottomSheetAuthorsMenuFragmentArgs::class.java.classLoader
            val __bookId : String
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getString("bookId") ?:
                        throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
            } else {
                __bookId = ""
            }
            val __seriesId : String
            if (bundle.containsKey("seriesId")) {
                __seriesId = bundle.getString("seriesId") ?:
                        throw IllegalArgumentException("Argument \"seriesId\" is marked as non-null but was passed a null value.")
            } else {
                __seriesId = ""
            }
            // For example, a bundle holding only bookId "b1" yields bookId "b1" and seriesId "".
            return BottomSheetAuthorsMenuFragmentArgs(__bookId, __seriesId)
        }
    }
}

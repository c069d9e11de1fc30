/*
 * Converts the search fragment's navigation arguments, a query string and a media type number,
 * between a Bundle and a typed value. toBundle writes them under the keys "query" and "mediaType",
 * and fromBundle reads them back from the same keys.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookSearchFragmentArgs(
    val query: String,
    val mediaType: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("query", this.query)
        result.putInt("mediaType", this.mediaType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookSearchFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = BookSearchFragmentArgs::class.java.classLoader
            val __query : String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
                // A key that is present but holds null is rejected just like a missing key,
                // because query is non-null.
                if (__query == null) {
                    throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            }
            val __mediaType : Int
            if (bundle.containsKey("mediaType")) {
                // Presence is checked by key, so a stored 0 is accepted as a real media type.
                __mediaType = bundle.getInt("mediaType")
            } else {
                throw IllegalArgumentException("Required argument \"mediaType\" is missing and does not have an android:defaultValue")
            }
            return BookSearchFragmentArgs(__query, __mediaType)
        }
    }
}

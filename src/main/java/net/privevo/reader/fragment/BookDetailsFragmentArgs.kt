/*
 * Converts the book-details screen's navigation arguments between a Bundle and a typed object.
 * toBundle writes the three values under fixed string keys, and fromBundle reads those same keys
 * back, so the key strings in both methods must stay identical.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookDetailsFragmentArgs(
        val bookId: String,
        val listId: String? = null,
        val previousScreen: String? = null

): NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Null optional values are still written, so their keys exist with null values; fromBundle
        // reads them back as null.
        result.putString("bookId", this.bookId)
        result.putString("listId", this.listId)
        result.putString("previousScreen", this.previousScreen)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookDetailsFragmentArgs {
            bundle.classLoader = BookDetailsFragmentArgs::class.java.classLoader
            // bookId is required: a missing key or a stored null throws IllegalArgumentException
            // instead of falling back to a default.
            val __bookId : String?
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getString("bookId")
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            // An optional value missing from the bundle becomes null, which matches the
            // constructor default.
            val __listId : String?
            if (bundle.containsKey("listId")) {
                __listId = bundle.getString("listId")
            } else {
                __listId = null
            }
            val __previousScreen : String?
            if (bundle.containsKey("previousScreen")) {
                __previousScreen = bundle.getString("previousScreen")
            } else {
                __previousScreen = null
            }
            return BookDetailsFragmentArgs(__bookId, __listId, __previousScreen)
        }
    }
}

/*
 * Moves the book id argument between a Bundle and a typed object for navigation, stored under the
 * key book_id.
 */
package net.privevo.reader.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class CategoriesFragmentArgs(
    val bookId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Uses the same key fromBundle reads, so toBundle followed by fromBundle gives back an
        // equal object.
        result.putString("book_id", this.bookId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoriesFragmentArgs {
            // Sets the class loader before any read so the bundle can unparcel its contents.
            bundle.setClassLoader(CategoriesFragmentArgs::class.java.classLoader)
            val __bookId : String?
            if (bundle.containsKey("book_id")) {
                __bookId = bundle.getString("book_id")
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"book_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"book_id\" is missing and does not have an android:defaultValue")
            }
            return CategoriesFragmentArgs(__bookId)
        }
    }
}

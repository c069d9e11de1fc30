/*
 * Moves the search query argument between a Bundle and a typed object for navigation, stored under
 * the key query.
 */
package net.privevo.reader.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class CategorySearchFragmentArgs(
    val query: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Uses the same key fromBundle reads, so the two methods round-trip the query.
        result.putString("query", this.query)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategorySearchFragmentArgs {
            bundle.setClassLoader(CategorySearchFragmentArgs::class.java.classLoader)
            val __query : String?
            if (bundle.containsKey("query")) {
                // A missing key or a stored null both throw IllegalArgumentException, so a
                // returned object always holds a non-null query, though it may be empty.
                __query = bundle.getString("query")
                if (__query == null) {
                    throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            }
            return CategorySearchFragmentArgs(__query)
        }
    }
}

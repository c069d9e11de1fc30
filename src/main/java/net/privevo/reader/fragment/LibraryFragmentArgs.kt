/*
 * Holds the library screen's two navigation arguments and converts them to and from a Bundle, with
 * fromBundle restoring defaults for absent keys.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class LibraryFragmentArgs(
    val categoryId: String? = null,
    val mediaTypeFilterId: String = "BOOKS_AND_AUDIOBOOKS"
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("categoryId", categoryId)
        putString("mediaTypeFilterId", mediaTypeFilterId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LibraryFragmentArgs {
            bundle.classLoader = LibraryFragmentArgs::class.java.classLoader
            // A missing key and a key stored with null both give a null categoryId.
            val categoryId: String? = if (bundle.containsKey("categoryId")) {
                bundle.getString("categoryId")
            } else {
                null
            }
            // Unlike categoryId, a present key holding null is rejected; only an absent key falls
            // back to the default.
            val mediaTypeFilterId: String = if (bundle.containsKey("mediaTypeFilterId")) {
                bundle.getString("mediaTypeFilterId")
                    ?: throw IllegalArgumentException("Argument \"mediaTypeFilterId\" is marked as non-null but was passed a null value.")
            } else {
                "BOOKS_AND_AUDIOBOOKS"
            }
            return LibraryFragmentArgs(categoryId, mediaTypeFilterId)
        }
    }
}

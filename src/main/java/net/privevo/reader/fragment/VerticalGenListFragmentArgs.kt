/*
 * Holds the optional list id and media type filter id for VerticalGenListFragment, and converts
 * them to and from a Bundle.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerticalGenListFragmentArgs(
    val listId: String? = null,
    val mediaTypeFilterId: String? = null
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerticalGenListFragmentArgs {
            // Points bundle unpacking at this class's loader before any value is read.
            bundle.classLoader = VerticalGenListFragmentArgs::class.java.classLoader
            val __listId : String?
            if (bundle.containsKey("listId")) {
                // A missing key gives null, which matches the default.
                __listId = bundle.getString("listId")
            } else {
                __listId = null
            }
            val __mediaTypeFilterId : String?
            if (bundle.containsKey("mediaTypeFilterId")) {
                __mediaTypeFilterId = bundle.getString("mediaTypeFilterId")
            } else {
                __mediaTypeFilterId = null
            }
            return VerticalGenListFragmentArgs(
                listId = __listId,
                mediaTypeFilterId = __mediaTypeFilterId
            )
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // A null id is still written under its key, so fromBundle reads it back as null.
        result.putString("listId", this.listId)
        result.putString("mediaTypeFilterId", this.mediaTypeFilterId)
        return result
    }
}

/*
 * Carries the optional search term into the search screen: toBundle writes it under "searchTerm",
 * and fromBundle reads it back, yielding null when the key is absent.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(val searchTerm: String? = null) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("searchTerm", this.searchTerm)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            val __searchTerm : String? 
            if (bundle.containsKey("searchTerm")) {
                __searchTerm = bundle.getString("searchTerm")
            } else {
                __searchTerm = null
            }
            return SearchFragmentArgs(__searchTerm)
        }
    }
}

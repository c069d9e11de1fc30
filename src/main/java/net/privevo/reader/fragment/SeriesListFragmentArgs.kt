/*
 * Carries the two string arguments of the series-list screen through Android Navigation. toBundle
 * writes them under fixed keys, and fromBundle reads them back under the same keys, so the key
 * strings in both methods must stay in step.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class SeriesListFragmentArgs(
    val collectionId: String,
    val mediaTypeFilterId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("collectionId", this.collectionId)
        result.putString("mediaTypeFilterId", this.mediaTypeFilterId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeriesListFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = SeriesListFragmentArgs::class.java.classLoader
            // Each argument is required. A missing key and a key stored with a null value both
            // throw IllegalArgumentException, each with its own message, so no partly filled
            // instance is ever built.
            val __collectionId : String?
            if (bundle.containsKey("collectionId")) {
                __collectionId = bundle.getString("collectionId")
                if (__collectionId == null) {
                    throw IllegalArgumentException("Argument \"collectionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"collectionId\" is missing and does not have an android:defaultValue")
            }
            // Example: a bundle with collectionId "a" but no mediaTypeFilterId passes the first
            // check and then throws here.
            val __mediaTypeFilterId : String?
            if (bundle.containsKey("mediaTypeFilterId")) {
                __mediaTypeFilterId = bundle.getString("mediaTypeFilterId")
                if (__mediaTypeFilterId == null) {
                    throw IllegalArgumentException("Argument \"mediaTypeFilterId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mediaTypeFilterId\" is missing and does not have an android:defaultValue")
            }
            return SeriesListFragmentArgs(
                __collectionId,
                __mediaTypeFilterId
            )
        }
    }
}

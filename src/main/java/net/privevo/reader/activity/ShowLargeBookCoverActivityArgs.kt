/*
 * Holds two non-null strings, coverUrl and title, as navigation arguments and converts them to and
 * from a Bundle under the keys "coverUrl" and "title". toBundle writes both keys and fromBundle
 * reads the same keys back, so a round trip gives an equal data class instance, while fromBundle
 * rejects a missing or null value for either key.
 */
package net.privevo.reader.activity

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShowLargeBookCoverActivityArgs(
        val coverUrl: String,
        val title: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("coverUrl", this.coverUrl)
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShowLargeBookCoverActivityArgs {
            // Points any unparcelling done by the reads below at the loader that loaded this
            // class.
            bundle.classLoader = ShowLargeBookCoverActivityArgs::class.java.classLoader
            val __coverUrl : String?
            if (bundle.containsKey("coverUrl")) {
                __coverUrl = bundle.getString("coverUrl")
                // A key present with a null value fails here and an absent key fails in the else
                // branch. coverUrl is checked before title, so a bundle missing both reports
                // coverUrl.
                if (__coverUrl == null) {
                    throw IllegalArgumentException("Argument \"coverUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"coverUrl\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return ShowLargeBookCoverActivityArgs(__coverUrl, __title)
        }
    }
}

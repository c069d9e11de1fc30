/*
 * Moves the two required navigation arguments, the book id and the previous screen name, between a
 * Bundle and a typed object. toBundle writes both values under fixed keys, and fromBundle reads
 * the same keys back, so a round trip gives equal values; fromBundle rejects a bundle that lacks
 * either key or holds null for it.
 */
package net.privevo.reader.activity

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommentActivityArgs(val bookId: String, val previousScreen: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("bookId", this.bookId)
        result.putString("previousScreen", this.previousScreen)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentActivityArgs {
            // Set before any read so the bundle unpacks with this class's loader.
            bundle.classLoader = CommentActivityArgs::class.java.classLoader
            val __bookId : String?
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getString("bookId")
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            val __previousScreen : String?
            if (bundle.containsKey("previousScreen")) {
                __previousScreen = bundle.getString("previousScreen")
                if (__previousScreen == null) {
                    throw IllegalArgumentException("Argument \"previousScreen\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"previousScreen\" is missing and does not have an android:defaultValue")
            }
            return CommentActivityArgs(__bookId, __previousScreen)
        }
    }
}

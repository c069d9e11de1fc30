/*
 * Carries the navigation arguments for a new-list screen and converts them to and from a Bundle
 * keyed by property name. Only previousScreen is required; the other three default to null.
 */
package net.privevo.reader.activity

import android.os.Bundle

import androidx.navigation.NavArgs

data class NewListActivityArgs(
    val bookId: String? = null,
    val listId: String? = null,
    val title: String? = null,
    val previousScreen: String
) : NavArgs {
    /**
     * Writes every key, null values included, so fromBundle sees each key as present.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("bookId", this@NewListActivityArgs.bookId)
        putString("listId", this@NewListActivityArgs.listId)
        putString("title", this@NewListActivityArgs.title)
        putString("previousScreen", this@NewListActivityArgs.previousScreen)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewListActivityArgs {
            // Sets this class's loader on the bundle before reading.
            bundle.classLoader = NewListActivityArgs::class.java.classLoader
            // Absent optional keys become null; previousScreen throws IllegalArgumentException
            // when absent or null, so toBundle output always reads back.
            return NewListActivityArgs(
                bookId = if (bundle.containsKey("bookId")) bundle.getString("bookId") else null,
                listId = if (bundle.containsKey("listId")) bundle.getString("listId") else null,
                title = if (bundle.containsKey("title")) bundle.getString("title") else null,
                previousScreen = if (bundle.containsKey("previousScreen")) bundle.getString("previousScreen")
                    ?: throw IllegalArgumentException("Argument \"previousScreen\" is marked as non-null but was passed a null value.")
                else throw IllegalArgumentException("Required argument \"previousScreen\" is missing and does not have an android:defaultValue")
            )
        }
    }
}

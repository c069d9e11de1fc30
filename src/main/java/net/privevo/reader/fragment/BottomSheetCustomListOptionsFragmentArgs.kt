/*
 * Carries the list id and title for the custom list options sheet through a Bundle, under the keys
 * "listId" and "title". Both values are required. fromBundle throws IllegalArgumentException when
 * either key is missing or holds null.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomSheetCustomListOptionsFragmentArgs(
        val listId: String,
        val title: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("listId", this.listId)
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetCustomListOptionsFragmentArgs {
            // The bundle's class loader is set before reading, as in the other argument classes.
            bundle.classLoader = BottomSheetCustomListOptionsFragmentArgs::class.java.classLoader
            val __listId : String?
            if (bundle.containsKey("listId")) {
                __listId = bundle.getString("listId")
                if (__listId == null) {
                    throw IllegalArgumentException("Argument \"listId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listId\" is missing and does not have an android:defaultValue")
            }
            // title is checked only after listId, so a bundle lacking both keys reports the listId
            // error first.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle with listId "42" and title "Summer" gives arguments ("42",
            // "Summer").
            return BottomSheetCustomListOptionsFragmentArgs(__listId, __title)
        }
    }
}

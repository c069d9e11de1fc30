/*
 * Carries the arguments for the book menu bottom sheet through a Bundle. toBundle writes the three
 * values under fixed string keys and fromBundle reads them back, so both must use the same key
 * names. bookId is required, while listId and listType may be absent or null.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomSheetBookMenuFragmentArgs(
        val bookId: String,
        val listId: String? = null,
        val listType: String? = null) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("bookId", this.bookId)
        result.putString("listId", this.listId)
        result.putString("listType", this.listType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetBookMenuFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = BottomSheetBookMenuFragmentArgs::class.java.classLoader
            val __bookId : String?
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getString("bookId")
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            val __listId : String?
            if (bundle.containsKey("listId")) {
                __listId = bundle.getString("listId")
            } else {
                __listId = null
            }
            val __listType : String?
            if (bundle.containsKey("listType")) {
                __listType = bundle.getString("listType")
            } else {
                __listType = null
            }
            return BottomSheetBookMenuFragmentArgs(__bookId, __listId, __listType)
        }
    }
}

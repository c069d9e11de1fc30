/*
 * Carries the two optional navigation arguments of the personal book list screen. toBundle writes
 * both string keys, and fromBundle reads them back; any key that is absent comes back as null.
 */
package net.privevo.reader.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class PersonalBookListFragmentArgs(
    val bookListId: String? = null,
    val listType: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Each key is stored even when its value is null, so fromBundle finds the key and reads
        // null.
        result.putString("bookListId", this.bookListId)
        result.putString("listType", this.listType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonalBookListFragmentArgs {
            // The class loader is set before any read so the bundle unpacks its values with this
            // app's classes.
            bundle.classLoader = PersonalBookListFragmentArgs::class.java.classLoader
            val bookListId : String?
            if (bundle.containsKey("bookListId")) {
                bookListId = bundle.getString("bookListId")
            } else {
                bookListId = null
            }
            val listType : String?
            if (bundle.containsKey("listType")) {
                listType = bundle.getString("listType")
            } else {
                listType = null
            }
            return PersonalBookListFragmentArgs(bookListId, listType)
        }
    }
}

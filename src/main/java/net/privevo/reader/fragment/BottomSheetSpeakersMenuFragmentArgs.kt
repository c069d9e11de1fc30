/*
 * Carries the bookId navigation argument to and from a Bundle under the key "bookId"; toBundle
 * writes exactly what fromBundle reads back.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomSheetSpeakersMenuFragmentArgs(
    val bookId: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("bookId", this.bookId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetSpeakersMenuFragmentArgs {
            bundle.classLoader = BottomSheetSpeakersMenuFragmentArgs::class.java.classLoader
            val __bookId : String?
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getString("bookId")
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __bookId = ""
            }
            return BottomSheetSpeakersMenuFragmentArgs(__bookId)
        }
    }
}

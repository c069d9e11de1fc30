/*
 * Carries the reader screen's navigation arguments and converts them to and from a Bundle keyed by
 * property name. bookId is required, jumpTo defaults to null and showCover to true.
 */
package net.privevo.reader.activity

import android.os.Bundle

import androidx.navigation.NavArgs

data class ReaderActivityArgs(
    val bookId: String,
    val jumpTo: String? = null,
    val showCover: Boolean = true
) : NavArgs {
    /**
     * Writes all three keys, a null jumpTo included, so each reads back as present.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("bookId", this@ReaderActivityArgs.bookId)
        putString("jumpTo", this@ReaderActivityArgs.jumpTo)
        putBoolean("showCover", this@ReaderActivityArgs.showCover)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReaderActivityArgs {
            bundle.classLoader = ReaderActivityArgs::class.java.classLoader
            // A missing or null bookId throws IllegalArgumentException; a missing showCover reads
            // as true, not getBoolean's false default.
            return ReaderActivityArgs(
                bookId = if (bundle.containsKey("bookId")) bundle.getString("bookId")
                    ?: throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
                else throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue"),
                jumpTo = if (bundle.containsKey("jumpTo")) bundle.getString("jumpTo") else null,
                showCover = if (bundle.containsKey("showCover")) bundle.getBoolean("showCover") else true
            )
        }
    }
}

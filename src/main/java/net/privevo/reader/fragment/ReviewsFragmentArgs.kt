/*
 * Holds the one required bookId argument for the reviews screen and converts it to and from a
 * Bundle under the key "bookId". fromBundle throws IllegalArgumentException when the key is absent
 * or maps to null.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReviewsFragmentArgs(
  val bookId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("bookId", this.bookId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewsFragmentArgs {
      bundle.classLoader = ReviewsFragmentArgs::class.java.classLoader
      val __bookId : String?
      if (bundle.containsKey("bookId")) {
        __bookId = bundle.getString("bookId")
        if (__bookId == null) {
          throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
      }
      // An empty string passes both checks and becomes the bookId as it is.
      return ReviewsFragmentArgs(__bookId)
    }
  }
}

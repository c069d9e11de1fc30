/*
 * Carries an author id and a new-books count between navigation destinations as a Bundle. toBundle
 * writes both under their field names, and fromBundle reads them back. fromBundle throws
 * IllegalArgumentException when either key is absent or the id is present but null.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of author_fragment, as NavPrivevoDirections.actionGlobalAuthorFragment writes them.
 */
data class AuthorFragmentArgs(
  val authorId: String,
  val newBooksCount: Int
) : NavArgs {
  /**
   * The keys written here are the same ones fromBundle checks, so a round trip gives back equal
   * args.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("authorId", this.authorId)
    result.putInt("newBooksCount", this.newBooksCount)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AuthorFragmentArgs {
      // The bundle's class loader is set before any read, so values are unparcelled with the app's
      // classes.
      bundle.classLoader = AuthorFragmentArgs::class.java.classLoader
      val __authorId : String?
      if (bundle.containsKey("authorId")) {
        __authorId = bundle.getString("authorId")
        // A present key holding null is rejected like a missing one, only with a different
        // message.
        if (__authorId == null) {
          throw IllegalArgumentException("Argument \"authorId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"authorId\" is missing and does not have an android:defaultValue")
      }
      val __newBooksCount : Int
      if (bundle.containsKey("newBooksCount")) {
        // getInt is only reached once containsKey has confirmed the key, so a missing count fails
        // instead of quietly reading as 0.
        __newBooksCount = bundle.getInt("newBooksCount")
      } else {
        throw IllegalArgumentException("Required argument \"newBooksCount\" is missing and does not have an android:defaultValue")
      }
      return AuthorFragmentArgs(__authorId, __newBooksCount)
    }
  }
}

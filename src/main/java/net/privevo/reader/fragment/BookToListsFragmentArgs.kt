/*
 * Holds the two required string arguments of the book-to-lists screen and converts them to and
 * from a Bundle under the keys bookId and listId.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookToListsFragmentArgs(
  val bookId: String,
  val listId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("bookId", this.bookId)
    result.putString("listId", this.listId)
    return result
  }

  companion object {
    /**
     * Both keys must be present with non-null values, and either gap throws
     * IllegalArgumentException, so no partially filled arguments are ever returned.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): BookToListsFragmentArgs {
      // The class loader is set before any read so the bundle's contents are unparcelled with this
      // class's loader.
      bundle.classLoader = BookToListsFragmentArgs::class.java.classLoader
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
        if (__listId == null) {
          throw IllegalArgumentException("Argument \"listId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listId\" is missing and does not have an android:defaultValue")
      }
      return BookToListsFragmentArgs(__bookId, __listId)
    }
  }
}

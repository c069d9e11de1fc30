/*
 * Converts the single bookId argument between a Bundle and a typed value: toBundle writes it under
 * the key "bookId", and fromBundle reads the same key back.
 */
package net.privevo.reader.activity

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlayerActivityArgs(
  val bookId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("bookId", this.bookId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlayerActivityArgs {
      bundle.setClassLoader(PlayerActivityArgs::class.java.classLoader)
      val __bookId : String?
      if (bundle.containsKey("bookId")) {
        __bookId = bundle.getString("bookId")
        if (__bookId == null) {
          throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
      }
      return PlayerActivityArgs(__bookId)
    }
  }
}

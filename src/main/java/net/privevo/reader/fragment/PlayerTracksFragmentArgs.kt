/*
 * Carries the one required navigation argument, bookId, to and from a Bundle under the key
 * "bookId".
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlayerTracksFragmentArgs(
  val bookId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlayerTracksFragmentArgs {
      bundle.setClassLoader(PlayerTracksFragmentArgs::class.java.classLoader)
      val __bookId : String?
      if (bundle.containsKey("bookId")) {
        __bookId = bundle.getString("bookId")
        if (__bookId == null) {
          throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
      }
      return PlayerTracksFragmentArgs(__bookId)
    }
  }

  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("bookId", this.bookId)
    return __result
  }
}

/*
 * Holds the optional bookId navigation argument and moves it into and out of a Bundle under the
 * key "bookId".
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomSheetSleepTimerFragmentArgs(
  val bookId: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("bookId", this.bookId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BottomSheetSleepTimerFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.classLoader = BottomSheetSleepTimerFragmentArgs::class.java.classLoader
      val __bookId : String? 
      if (bundle.containsKey("bookId")) {
        __bookId = bundle.getString("bookId")
      } else {
        __bookId = null
      }
      return BottomSheetSleepTimerFragmentArgs(__bookId)
    }
  }
}

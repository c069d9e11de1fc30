/*
 * Converts the bottom sheet's optional bookId between typed and Bundle form. toBundle always
 * writes the "bookId" key, even when the value is null, and fromBundle returns null when that key
 * is absent.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomSheetPlaybackSpeedFragmentArgs(
  val bookId: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("bookId", this.bookId)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BottomSheetPlaybackSpeedFragmentArgs {
      bundle.classLoader = BottomSheetPlaybackSpeedFragmentArgs::class.java.classLoader
      val __bookId : String?
      if (bundle.containsKey("bookId")) {
        __bookId = bundle.getString("bookId")
      } else {
        __bookId = null
      }
      return BottomSheetPlaybackSpeedFragmentArgs(__bookId)
    }
  }
}

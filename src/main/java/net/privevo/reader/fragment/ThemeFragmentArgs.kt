/*
 * Passes the theme screen's two string arguments through a Bundle. toBundle writes them under the
 * keys "themeId" and "mediaTypeFilterId", and fromBundle reads the same keys back and throws
 * instead of using a default.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ThemeFragmentArgs(
  val themeId: String,
  val mediaTypeFilterId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("themeId", this.themeId)
    result.putString("mediaTypeFilterId", this.mediaTypeFilterId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ThemeFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = ThemeFragmentArgs::class.java.classLoader
      val __themeId : String?
      if (bundle.containsKey("themeId")) {
        __themeId = bundle.getString("themeId")
        if (__themeId == null) {
          throw IllegalArgumentException("Argument \"themeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"themeId\" is missing and does not have an android:defaultValue")
      }
      val __mediaTypeFilterId : String?
      if (bundle.containsKey("mediaTypeFilterId")) {
        __mediaTypeFilterId = bundle.getString("mediaTypeFilterId")
        if (__mediaTypeFilterId == null) {
          throw IllegalArgumentException("Argument \"mediaTypeFilterId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mediaTypeFilterId\" is missing and does not have an android:defaultValue")
      }
      return ThemeFragmentArgs(__themeId, __mediaTypeFilterId)
    }
  }
}

/*
 * Carries the bottom sheet's single required argument, contextScreen, between a Bundle and a typed
 * object for the Navigation component. toBundle and fromBundle use the same "contextScreen" key,
 * so a bundle produced by toBundle reads back to an equal object.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomSheetFormatFragmentArgs(
  val contextScreen: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("contextScreen", this.contextScreen)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BottomSheetFormatFragmentArgs {
      bundle.setClassLoader(BottomSheetFormatFragmentArgs::class.java.classLoader)
      // A missing key and a null value both throw IllegalArgumentException, so callers get no
      // fallback value.
      val __contextScreen : String?
      if (bundle.containsKey("contextScreen")) {
        __contextScreen = bundle.getString("contextScreen")
        if (__contextScreen == null) {
          throw IllegalArgumentException("Argument \"contextScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contextScreen\" is missing and does not have an android:defaultValue")
      }
      return BottomSheetFormatFragmentArgs(__contextScreen)
    }
  }
}

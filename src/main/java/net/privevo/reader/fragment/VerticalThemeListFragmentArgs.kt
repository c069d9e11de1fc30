/*
 * Holds the two string arguments of the theme list screen and converts them to and from a Bundle
 * under the keys "id" and "mediaTypeFilterId". toBundle writes both values, and fromBundle reads
 * them back, so a round trip gives an equal instance. fromBundle accepts a bundle only when both
 * keys are present with non-null values.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerticalThemeListFragmentArgs(
  val id: String,
  val mediaTypeFilterId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    result.putString("mediaTypeFilterId", this.mediaTypeFilterId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerticalThemeListFragmentArgs {
      // The bundle's class loader is set before any value is read from it.
      bundle.classLoader = VerticalThemeListFragmentArgs::class.java.classLoader
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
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
      // Reaching this line means both values were checked as non-null.
      return VerticalThemeListFragmentArgs(__id, __mediaTypeFilterId)
    }
  }
}

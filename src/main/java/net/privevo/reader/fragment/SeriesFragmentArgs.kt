/*
 * Carries one series id between navigation destinations as a Bundle. toBundle writes it under
 * seriesId, and fromBundle reads it back or throws IllegalArgumentException.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The argument of series_fragment, as NavPrivevoDirections.actionGlobalSeriesFragment writes it.
 */
data class SeriesFragmentArgs(
  val seriesId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("seriesId", this.seriesId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SeriesFragmentArgs {
      // The class loader is set first, so values are unparcelled with the app's classes.
      bundle.classLoader = SeriesFragmentArgs::class.java.classLoader
      val __seriesId : String?
      if (bundle.containsKey("seriesId")) {
        __seriesId = bundle.getString("seriesId")
        // A present key holding null is rejected like a missing key, only with a different
        // message.
        if (__seriesId == null) {
          throw IllegalArgumentException("Argument \"seriesId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seriesId\" is missing and does not have an android:defaultValue")
      }
      return SeriesFragmentArgs(__seriesId)
    }
  }
}

/*
 * Wraps the single required speakerId argument: toBundle writes it under the key "speakerId" and
 * fromBundle reads that same key back, so the two key names must keep matching.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class SpeakerFragmentArgs(
  val speakerId: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("speakerId", this.speakerId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SpeakerFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any read, so values it
      // unparcels resolve against the app's classes.
      bundle.classLoader = SpeakerFragmentArgs::class.java.classLoader
      val __speakerId : String?
      if (bundle.containsKey("speakerId")) {
        __speakerId = bundle.getString("speakerId")
        if (__speakerId == null) {
          throw IllegalArgumentException("Argument \"speakerId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"speakerId\" is missing and does not have an android:defaultValue")
      }
      return SpeakerFragmentArgs(__speakerId)
    }
  }
}

/*
 * Carries the screen's optional id argument between a navigation Bundle and a typed value, under
 * the "id" key in both directions.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class FavoriteAuthorsFragmentArgs(
  val id: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FavoriteAuthorsFragmentArgs {
      bundle.setClassLoader(FavoriteAuthorsFragmentArgs::class.java.classLoader)
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
      } else {
        __id = null
      }
      return FavoriteAuthorsFragmentArgs(__id)
    }
  }
}

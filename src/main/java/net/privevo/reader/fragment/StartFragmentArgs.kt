/*
 * Holds the optional email and token navigation arguments and moves them to and from a Bundle
 * under the keys "email" and "token".
 */
package net.privevo.reader.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class StartFragmentArgs(
  val email: String? = null,
  val token: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    result.putString("token", this.token)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StartFragmentArgs {
      bundle.setClassLoader(StartFragmentArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
      } else {
        __email = null
      }
      val __token : String?
      if (bundle.containsKey("token")) {
        __token = bundle.getString("token")
      } else {
        __token = null
      }
      return StartFragmentArgs(__email, __token)
    }
  }
}

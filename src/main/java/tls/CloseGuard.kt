/*
 * Reaches dalvik.system.CloseGuard by reflection to mark a resource open and later warn if it was
 * never closed. buildCloseGuard looks up get, open and warnIfOpen once. If any lookup fails all
 * three stay null, so without the class createAndOpen returns null. createAndOpen comes first,
 * because the instance it returns is what warnIfOpen takes.
 */
package tls

import java.lang.reflect.Method

/**
 * An Android-only mechanism that warns when system resources are leaked.
 */
class CloseGuard(
  private val getMethod: Method?,
  private val openMethod: Method?,
  private val warnIfOpenMethod: Method?
) {
  fun createAndOpen(closer: String): Any? {
    if (getMethod != null) {
      try {
        val closeGuardInstance = getMethod.invoke(null)
        openMethod!!.invoke(closeGuardInstance, closer)
        return closeGuardInstance
      } catch (ignored: Exception) {
      }
    }

    return null
  }

  /**
   * Returns true if a leak was warned.
   */
  fun warnIfOpen(closeGuardInstance: Any?): Boolean {
    var reported = false

    if (closeGuardInstance != null) {
      try {
        warnIfOpenMethod!!.invoke(closeGuardInstance)
        // reported becomes true whenever the invoke completes, whether or not the resource was
        // still open.
        reported = true
      } catch (ignored: Exception) {
      }
    }
    return reported
  }

  companion object {
    fun buildCloseGuard(): CloseGuard {
      var getMethod: Method? = null
      var openMethod: Method? = null
      var warnIfOpenMethod: Method? = null
      try {
        val closeGuardClass = Class.forName("dalvik.system.CloseGuard")
        getMethod = closeGuardClass.getMethod("get")
        openMethod = closeGuardClass.getMethod("open", String::class.java)
        warnIfOpenMethod = closeGuardClass.getMethod("warnIfOpen")
      } catch (ignored: Exception) {
        getMethod = null
        openMethod = null
        warnIfOpenMethod = null
      }

      return CloseGuard(getMethod, openMethod, warnIfOpenMethod)
    }
  }
}

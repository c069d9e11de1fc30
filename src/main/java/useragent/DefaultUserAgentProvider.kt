/*
 * Builds and caches a User-Agent string that describes the host app, this SDK and the Android
 * device. getUserAgent reads a lazy value, so buildUserAgent runs once, on first access, and later
 * calls reuse the string. Each helper wraps its lookup in runCatching and logs failures through
 * Logger. Most then substitute "unknown", but the app version is dropped entirely and the SDK
 * level rethrows to its caller.
 */
package useragent

import logging.Logger
import android.os.Build
import java.util.Properties

// Android details are read via reflection so that failures fall back to defaults.
internal class DefaultUserAgentProvider : UserAgentProvider {

  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still build the string only
   * once.
   */
  private val userAgentLazy = lazy { buildUserAgent() }
  private val okHttpUserAgent = "okhttp/4.9.1"

  override fun getUserAgent(): String {
    return userAgentLazy.value
  }

  private fun buildUserAgent(): String {
    // Example: "com.example/1.2 (12) " plus "BeatSDK/3.0 (OSNAME; Android 13; ModelX; boot1)
    // okhttp/..." are joined with an empty separator. The trailing space on the app part supplies
    // the gap, and without an app version the string starts at "BeatSDK".
    return mutableListOf<String>().also { userAgents ->
      getAppVersion()?.let { userAgents.add("$it ") }

      val beatSdkUserAgent = "BeatSDK/${getLibraryVersion()}"
      val osParts = "${getOsName()}; ${getPlatformVersion()}; ${getDeviceModel()}; ${getBootloaderVersion()}"
      val userAgent = "$beatSdkUserAgent ($osParts) $okHttpUserAgent"

      userAgents.add(userAgent)
    }.joinToString(separator = "")
  }

  private fun getLibraryVersion(): String = runCatching {
    val properties = Properties()
    // The !! turns a missing resource into an exception, which runCatching catches, so the version
    // becomes "unknown".
    DefaultUserAgentProvider::class.java.getResource(MANIFEST_PROPERTIES_RESOURCE)!!.openStream().use { inputStream ->
      properties.load(inputStream)
      properties.getProperty("library.version")
    }
  }
    .onFailure { Logger.logError(this, throwable = it, message = { "Failed to SDK load version" }) }
    .getOrDefault("unknown")

  private fun getBootloaderVersion(): String = runCatching {
    val build = Class.forName("android.os.Build")
    // BOOTLOADER is a static field, so get takes null as the receiver. A non-String value fails
    // the cast and falls back to "unknown".
    val bootloader = build.getField("BOOTLOADER").get(null) as String
    bootloader
  }
    .onFailure { Logger.logError(this, throwable = it, message = { "Failed to get bootloader version" }) }
    .getOrDefault("unknown")

  private fun getDeviceModel(): String = runCatching {
    val build = Class.forName("android.os.Build")
    val model = build.getField("MODEL").get(null) as String
    model
  }
    .onFailure { Logger.logError(this, throwable = it, message = { "Failed to get device model" }) }
    .getOrDefault("unknown")

  private fun getAppVersion(): String? = runCatching {
    val activityThread = Class.forName("android.app.ActivityThread")
    // These framework methods are looked up by reflection. Any missing method, or a null
    // application, throws, and then the whole app version is null.
    val packageName = activityThread.getMethod("currentPackageName").invoke(null) as String
    val app = activityThread.getMethod("currentApplication").invoke(null)
    val packageManager = app::class.java.getMethod("getPackageManager").invoke(app)
    val packageInfo =
      packageManager::class.java.getMethod("getPackageInfo", String::class.java, Int::class.java)
        .invoke(packageManager, packageName, 0)
    val versionName = packageInfo::class.java.getField("versionName").get(packageInfo) as String
    // versionCode is read as a field below P and through getLongVersionCode from P on. If
    // getSdkVersion throws, the surrounding runCatching catches it and the app version is omitted.
    val versionCode = if (getSdkVersion() >= Build.VERSION_CODES.P) {
      val longVersionCode =
        packageInfo::class.java.getMethod("getLongVersionCode").invoke(packageInfo) as Long
      longVersionCode.toString()
    } else {
      val intVersionCode =
        packageInfo::class.java.getField("versionCode").get(packageInfo) as Int
      intVersionCode.toString()
    }
    "$packageName/$versionName ($versionCode)"
  }
    .onFailure { Logger.logError(this, throwable = it, message = { "Failed to get android class" }) }
    .getOrNull()

  /**
   * Unlike the other helpers, it rethrows after logging. Its only caller runs it inside
   * getAppVersion's runCatching.
   */
  private fun getSdkVersion(): Int = runCatching {
    val version = Class.forName("android.os.Build\$VERSION")
    val sdk = version.getField("SDK_INT").get(null) as Int
    sdk
  }
    .onFailure { Logger.logError(this, throwable = it, message = { "Failed to get OS SDK_INT version" }) }
    .getOrThrow()

  /**
   * Read from JVM system properties rather than reflection, with "unknown" when the property is
   * absent.
   */
  private fun getOsName(): String = System.getProperty("os.name", "unknown")

  /**
   * Prefixes the release with "Android ", giving for example "Android 13". A failure yields plain
   * "unknown" without the prefix.
   */
  private fun getPlatformVersion(): String = runCatching {
    val version = Class.forName("android.os.Build\$VERSION")
    "Android ${version.getField("RELEASE").get(null) as String}"
  }
    .onFailure { Logger.logError(this, throwable = it, message = { "Failed to get platform version" }) }
    .getOrDefault("unknown")

  companion object {

    // The leading slash makes Class.getResource resolve the path from the classpath root.
    private const val MANIFEST_PROPERTIES_RESOURCE = "/manifest/library.properties"
  }
}

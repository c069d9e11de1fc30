/*
 * Exposes API settings, read from a properties file in the app's assets, through a process-wide
 * singleton. init must run before defaultInstance, which otherwise throws IllegalAccessException.
 * The file is loaded on the first property read, and any key missing from it reads as an empty
 * string.
 */
package net.privevo.reader.data

import android.content.Context
import java.util.Properties

class PropertiesManager private constructor(context: Context) {
    private val properties by lazy {
        Properties().apply {
            load(context.assets.open(CONFIG_FILE))
        }
    }
    private fun getStringValue(name: String, default: String = "") = properties.getProperty(name, default)

    val apiAuthUrl: String
        get() = getStringValue(API_AUTH_URL)
    val apiBaseUrl: String
        get() = getStringValue(API_BASE_URL)
    val apiClientId: String
        get() = getStringValue(API_CLIENT_ID)
    val apiClientSecret: String
        get() = getStringValue(API_CLIENT_SECRET)
    val countryId: String
        get() = getStringValue(API_COUNTRY_ID)

    companion object {
        private const val CONFIG_FILE = "config/config.properties"
        private const val API_AUTH_URL = "api.authURL"
        private const val API_BASE_URL = "api.baseURL"
        private const val API_CLIENT_ID = "api.clientId"
        private const val API_CLIENT_SECRET = "api.clientSecret"
        private const val API_COUNTRY_ID = "api.countryId"

        private var instance: PropertiesManager? = null

        @Throws(IllegalAccessException::class)
        fun defaultInstance() = instance ?: throw IllegalAccessException("PropertyManager is not initialized")
        fun init(context: Context) {
            // Only the application context is kept, because the lazy loader captures it for the
            // singleton's lifetime and an activity context would be held along with it.
            instance = PropertiesManager(context.applicationContext)
        }
    }
}

/*
 * Holds the settings for building an API client: base URL, optional auth settings, country id, an
 * optional prebuilt OkHttp client, interceptor lists, and an optional credentials refresh handler
 * and store. Every property but baseUrl defaults to null.
 */
package network.config

import network.auth.DefaultHandlers
import network.auth.CredentialsStore
import network.auth.AuthHandler
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * As a data class, equals, hashCode and copy still cover every property, including the handler and
 * store left out of toString.
 */
data class ApiClientConfiguration(
    val baseUrl: String,
    val authConfiguration: AuthConfiguration? = null,
    private val countryId: String? = null,
    val apiHttpClient: OkHttpClient? = null,
    val interceptors: List<Interceptor>? = null,
    val networkInterceptors: List<Interceptor>? = null,
    val credentialsRefreshHandler: AuthHandler? = null,
    val credentialsStore: CredentialsStore? = null,
) {
    // Leaves out the credentials refresh handler and store.
    override fun toString(): String =
        "ApiClientConfiguration(baseUrl='$baseUrl', authConfiguration=$authConfiguration, countryId=$countryId, " +
            "apiHttpClient=$apiHttpClient, interceptors=$interceptors, networkInterceptors=$networkInterceptors)"

    /**
     * Private to the companion, so only code inside ApiClientConfiguration can reach this default
     * handler.
     */
    companion object ApiClientConfigurationCompanion {
        private val defaultCredentialsRefreshHandler: AuthHandler = DefaultHandlers.defaultCredentialsRefreshHandler
    }
}

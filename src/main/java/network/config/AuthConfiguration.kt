/*
 * Holds auth endpoint settings and client credentials, with toString printing the client secret as
 * asterisks.
 */
package network.config

import okhttp3.OkHttpClient

data class AuthConfiguration(
    val authUrl: String,
    val clientId: String,
    val clientSecret: String,
    val apiAuthHttpClient: OkHttpClient?,
) {
    override fun toString(): String =
        "AuthConfiguration(authUrl='$authUrl', clientId='$clientId', clientSecret='***', " +
            "apiAuthHttpClient=$apiAuthHttpClient)"
}

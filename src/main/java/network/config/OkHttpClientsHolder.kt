/*
 * Pairs the API HTTP client with an optional second client kept private to the holder.
 */
package network.config

import okhttp3.OkHttpClient

data class OkHttpClientsHolder(
    val apiClient: OkHttpClient,
    private val oauthApiClient: OkHttpClient?,
)

/*
 * A token response from an OAuth server: access_token and expires_in are required, while
 * refresh_token, token_type, scope and user_id may be absent or null.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OAuthCredentialDto(
        @Json(name = "access_token") val accessToken: String,
        @Json(name = "refresh_token") val refreshToken: String?,
        @Json(name = "expires_in") val expiresIn: Int,
        @Json(name = "token_type") val tokenType: String?,
        @Json(name = "scope") val scope: String?,
        @Json(name = "user_id") val userId: String?
)

/*
 * Carries the fields for updating the signed-in user. It is public, unlike the other DTOs.
 * userName and privateProfile have no defaults, so callers must pass them, even if only as null.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorizedUserUpdateDto(
    @Json(name = "firstname") val firstname : String? = null,
    @Json(name = "lastname") val lastName : String? = null,
    @Json(name = "username") val userName : String?,
    @Json(name = "email") val email : String? = null,
    @Json(name = "facebook_access_token") val facebookAccessToken: String? = null,
    @Json(name = "privacy_profile_private") val privateProfile: Boolean?
)

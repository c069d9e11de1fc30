/*
 * Describes the signed-in user as read from JSON. Only id and msisdn are required; the names,
 * email, Facebook id and privacy flag may be missing or null.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AuthorizedUserDto(
    @Json(name="id") val id: String,
    @Json(name="firstname") val firstName: String?,
    @Json(name="lastname") val lastName: String?,
    @Json(name="username") val userName: String?,
    @Json(name="msisdn") val msisdn : String,
    @Json(name="email") val email: String?,
    @Json(name="facebook_id") val facebookId: String?,
    @Json(name="privacy_profile_private") val privateProfile: Boolean?
)

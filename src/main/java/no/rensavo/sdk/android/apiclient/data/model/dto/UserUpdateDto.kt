/*
 * Carries an optional favourite flag, which defaults to null when the key is absent.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserUpdateDto(
    @Json(name = "favourite") val favorite: Boolean? = null,
)

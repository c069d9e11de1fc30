/*
 * Holds the single required UserDto that arrives under the JSON key "user".
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleUserResultDto(
    @Json(name = "user") val user: UserDto
)

/*
 * Carries a single string id read from the id key of a JSON object.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdDto(
    @Json(name = "id")
    val id: String
)

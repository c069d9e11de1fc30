/*
 * Moshi model of a stream's source: type is required, while offset may be absent or null.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamSourceDto(
    @Json(name = "type") val type: String,
    @Json(name = "offset") val offset: Int?,
)

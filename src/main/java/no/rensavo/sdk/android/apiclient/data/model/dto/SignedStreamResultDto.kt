/*
 * Moshi models of a signed stream response: the stream sits under a required stream key. Its id,
 * duration and url must be present, while type and source may be absent.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignedStreamResultDto(
    @Json(name = "stream") val stream: SignedStreamDto
)

@JsonClass(generateAdapter = true)
data class SignedStreamDto(
    @Json(name = "id") val id: String,
    @Json(name = "duration") val duration: Int,
    @Json(name = "type") val type: String?,
    @Json(name = "url") val url: String,
    @Json(name = "source") val source: StreamSourceDto?,
)

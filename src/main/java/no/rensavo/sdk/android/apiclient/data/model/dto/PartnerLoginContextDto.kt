package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for a partner login context, holding a handle and a URL.
 */
@JsonClass(generateAdapter = true)
data class PartnerLoginContextDto(
    @Json(name = "handle")
    val handle: String,
    @Json(name = "url")
    val url: String,
)

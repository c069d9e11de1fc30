/*
 * Describes a partial playlist update whose favourite flag, title and track id list each default
 * to null when omitted.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistUpdateDto(
    @Json(name = "favourite") val favorite: Boolean? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "tracks") val tracks: List<IdDto>? = null
)

/*
 * Carries a title and an optional list of IdDto track entries, mapped to JSON by a Moshi-generated
 * adapter.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistCreateDto(
        @Json(name = "title")
        val title: String,
        @Json(name = "tracks")
        val tracks: List<IdDto>?,
)

/*
 * Track record with an id, a title, an integer duration and a list of actors; all four JSON keys
 * are required.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackDto(
    @Json(name = "id") val id: String,
    @Json(name = "duration") val duration: Int,
    @Json(name = "title") val title: String,
    @Json(name = "actors") val actors: List<EntityActorDto>
)

/*
 * Holds the list of actors read from a JSON object's "artists" array.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ActorsCollectionResultDto(
    @Json(name = "artists") val actors: List<ActorDto>
)

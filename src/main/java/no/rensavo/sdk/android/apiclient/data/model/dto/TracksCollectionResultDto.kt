/*
 * Holds the list of TrackDto received under the JSON key tracks, which is required.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TracksCollectionResultDto(
  @Json(name = "tracks")
  val tracks: List<TrackDto>,
)

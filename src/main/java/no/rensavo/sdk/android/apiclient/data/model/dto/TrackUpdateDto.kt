/*
 * Carries the favorite flag for a track update, spelled favourite in JSON.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackUpdateDto(
  @Json(name = "favourite")
  val favorite: Boolean,
)

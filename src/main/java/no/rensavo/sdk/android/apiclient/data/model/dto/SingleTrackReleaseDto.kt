/*
 * Response wrapper for one TrackReleaseDto read from the JSON key "track".
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleTrackReleaseDto(
    @Json(name = "track")
    val track: TrackReleaseDto,
)

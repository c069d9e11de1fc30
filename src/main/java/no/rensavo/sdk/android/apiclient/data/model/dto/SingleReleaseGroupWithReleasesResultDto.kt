/*
 * Wraps one ReleaseGroupWithReleasesDto, read from the JSON key "group", as a response body.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleReleaseGroupWithReleasesResultDto(
    @Json(name = "group")
    val group: ReleaseGroupWithReleasesDto,
)

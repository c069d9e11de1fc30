package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wrapper class enabling Moshi to deserialize and serialize list of releases.
 */
@JsonClass(generateAdapter = true)
internal data class ReleasesCollectionResultDto(
    @Json(name = "releases")
    val releases: List<ReleaseDto>
)

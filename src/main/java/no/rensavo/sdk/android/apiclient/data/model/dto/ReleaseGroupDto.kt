/*
 * Moshi models of a release group, with and without its releases; both require id and name. In the
 * second, a missing or null releases key gives null rather than an empty list.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReleaseGroupDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String?,
)

@JsonClass(generateAdapter = true)
data class ReleaseGroupWithReleasesDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String?,
    @Json(name = "releases") val releases: List<ReleaseDto>?,
)

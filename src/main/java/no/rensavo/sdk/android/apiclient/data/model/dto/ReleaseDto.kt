/*
 * Moshi model of one release in the API's JSON; each @Json name gives the key, such as
 * release_date for releaseDate. Parsing fails unless id, title and type are present and non-null;
 * the other keys may be missing.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import app.model.LocalDateDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReleaseDto(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: String,
    @Json(name = "copyright") val copyright: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "language") val language: String?,
    @Json(name = "original_title") val originalTitle: String?,
    @Json(name = "release_date") val releaseDate: LocalDateDto?,
    @Json(name = "url") val url: String?,
)

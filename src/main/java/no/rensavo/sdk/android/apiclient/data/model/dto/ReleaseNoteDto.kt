package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data transfer object representing a release note.
 */
@JsonClass(generateAdapter = true)
public data class ReleaseNoteDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "summary")
    val summary: String,
    @Json(name = "text")
    val text: String,
)

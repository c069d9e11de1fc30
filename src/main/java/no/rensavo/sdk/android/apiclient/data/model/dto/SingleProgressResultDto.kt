/*
 * Moshi model of a response holding one progress object under a required progress key.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleProgressResultDto(
    @Json(name = "progress") val progress: ProgressDto
)

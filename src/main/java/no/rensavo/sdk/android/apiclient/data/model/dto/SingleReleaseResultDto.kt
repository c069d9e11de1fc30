/*
 * Response wrapper holding the one ReleaseDto found under the JSON key "release".
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleReleaseResultDto(
    @Json(name = "release")
    val release: ReleaseDto,
)

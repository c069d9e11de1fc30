/*
 * Wraps the list found under the progresses key; the list is required but may be empty.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressCollectionResultDto(
        @Json(name = "progresses") val progresses: List<ProgressDto>
)

/*
 * Holds a rating's required value and an optional total count.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AggregatedRatingDto(
    @Json(name = "value") val value: Float,
    @Json(name = "total") val total: Int?
)

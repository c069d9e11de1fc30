/*
 * Holds the single RatingDto that a response carries under its "rating" key.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleRatingResultDto(
    @Json(name = "rating")
    val rating: RatingDto,
)

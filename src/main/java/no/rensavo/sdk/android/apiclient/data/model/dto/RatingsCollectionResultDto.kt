/*
 * Wraps the list of ratings found under the ratings key.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingsCollectionResultDto(
    val ratings: List<RatingDto>,
)

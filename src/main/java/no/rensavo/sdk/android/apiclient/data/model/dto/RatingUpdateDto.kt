package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonClass

/**
 * Only value is required; note may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class RatingUpdateDto(
    val value: Int,
    val note: String?,
)

/*
 * Holds one rating; @Json maps the entity fields to snake_case keys, and note may be null.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingDto(
    val id: String,
    @Json(name = "entity_id")
    val entityId: String,
    @Json(name = "entity_type")
    val entityType: String,
    val value: Int,
    val note: String?,
)

/*
 * Payload for a new rating: entity id and type, an integer value and a nullable note, all under
 * snake_case JSON keys.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingCreateDto(
        @Json(name = "entity_id")
        val entityId: String,
        @Json(name = "entity_type")
        val entityType: String,
        @Json(name = "value")
        val value: Int,
        @Json(name = "note")
        val note: String?
)

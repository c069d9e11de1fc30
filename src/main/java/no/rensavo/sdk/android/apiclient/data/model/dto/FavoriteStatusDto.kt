/*
 * Holds one item's favourite state read from JSON: its id, its type and whether it is favourited,
 * all required.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FavoriteStatusDto(
    @Json(name = "entity_id")
    val entityId: String,
    @Json(name = "entity_type")
    val entityType: String,
    @Json(name = "favourited")
    val favorited: Boolean
)

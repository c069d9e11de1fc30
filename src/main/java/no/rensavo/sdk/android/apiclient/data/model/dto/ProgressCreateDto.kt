/*
 * Describes a progress record to create for one entity, with each property bound by @Json to a
 * snake_case key; entity type, entity id and change time are required, and the position fields may
 * be null.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import app.model.LocalDateTimeDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressCreateDto(
    @Json(name = "entity_type")
    val entityType: String,
    @Json(name = "entity_id")
    val entityId: String,
    @Json(name = "changed")
    val changed: LocalDateTimeDto,
    @Json(name = "position_type")
    val positionType: String?,
    @Json(name = "stop_position")
    val stopPosition: Int?,
    @Json(name = "reader_position_selector")
    val positionSelector: String?,
    @Json(name = "reader_position_ratio")
    val positionRatio: Float?,
)

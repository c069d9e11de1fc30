/*
 * Describes a stored progress record: the fields of ProgressCreateDto plus a required id key, so
 * id, entity type, entity id and change time are required while the four position fields may be
 * null.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import app.model.LocalDateTimeDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressDto(
    @Json(name = "id")
    val id: String,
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

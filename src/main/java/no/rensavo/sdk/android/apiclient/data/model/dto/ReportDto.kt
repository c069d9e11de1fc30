/*
 * A Moshi model for one reported user action on an entity, with each property mapped to a
 * snake_case JSON key. @JsonClass requests a generated adapter. The nullable properties, such as
 * device_id, speed, the positions and shop, may be null or absent in JSON. Every non-null property
 * must be present when parsing.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportDto(
    @Json(name = "action") val action: String,
    @Json(name = "version") val version: Int,
    @Json(name = "time") val time: Long,
    @Json(name = "user_id") val userId: String,
    @Json(name = "device_id") val deviceId: String?,
    @Json(name = "offline") val offline: Boolean,
    @Json(name = "entity_type") val entityType: String,
    @Json(name = "entity_id") val entityId: String,
    @Json(name = "speed") val speed: Float?,
    @Json(name = "start_position") val startPosition: Int?,
    @Json(name = "stop_position") val stopPosition: Int?,
    @Json(name = "total_len") val totalLen: Int?,
    @Json(name = "time_consumed") val timeConsumed: Int?,
    @Json(name = "reader_position_selector") val readerPositionSelector: String?,
    @Json(name = "reader_position_ratio") val readerPositionRatio: Float?,
    @Json(name = "sent_time") val sentTime: Long,
    @Json(name = "shop") val shop: String?,
    @Json(name = "preview") val preview: Boolean?
)

/*
 * Carries changes to an existing progress record: the change time is required and the four
 * position fields may be null, with no id or entity keys.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import app.model.LocalDateTimeDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressUpdateDto(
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

/*
 * Holds one user event with its JSON wire names. id, actionId, targetType and target must be
 * present and non-null, while title, created, sourceType and source may be null or absent.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import app.model.LocalDateTimeDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserEventDto(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String?,
    @Json(name = "created") val created: LocalDateTimeDto?,
    @Json(name = "action_id") val actionId: String,
    @Json(name = "target_type") val targetType: String,
    @Json(name = "target") val target: IdDto,
    @Json(name = "source_type") val sourceType: String?,
    @Json(name = "source") val source: IdDto?,
)

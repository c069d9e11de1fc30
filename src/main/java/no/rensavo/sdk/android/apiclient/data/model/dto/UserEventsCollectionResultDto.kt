/*
 * Wraps a required list of user events, stored under the JSON key "events".
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserEventsCollectionResultDto(
    @Json(name = "events") val events: List<UserEventDto>,
)

/*
 * Pairs a metric's string id with its name, and both must be present when read from JSON.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetricDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String
)

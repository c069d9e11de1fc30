/*
 * Holds an actor's bio as three optional strings. Each string maps to a JSON key of the same name.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActorBioDto(
    @Json(name = "summary")
    val summary: String?,

    @Json(name = "content")
    val content: String?,

    @Json(name = "url")
    val url: String?
)

package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key is artist, while the property is named actor.
 */
@JsonClass(generateAdapter = true)
data class SingleActorResultDto (
    /**
     * this is the root entry for the actor
     */
    @Json(name = "artist")
    val actor: ActorDto
)

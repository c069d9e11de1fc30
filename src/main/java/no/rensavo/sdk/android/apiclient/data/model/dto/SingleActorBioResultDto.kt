package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The bio may be null or absent; both give a null bio.
 */
@JsonClass(generateAdapter = true)
data class SingleActorBioResultDto (
    /**
     * this is the bio information from the artist
     */
    @Json(name = "bio")
    val bio: ActorBioDto?
)

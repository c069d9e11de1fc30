package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data payload holding a release's favorite flag.
 *
 * The JSON name is spelled "favourite".
 */
@JsonClass(generateAdapter = true)
internal data class ReleaseUpdateDto(
    @Json(name = "favourite")
    val favorite: Boolean
)

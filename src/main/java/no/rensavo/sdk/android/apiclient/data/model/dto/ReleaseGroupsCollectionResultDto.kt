package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wrapper class enabling Moshi to deserialize and serialize list of release groups.
 */
@JsonClass(generateAdapter = true)
internal data class ReleaseGroupsCollectionResultDto(
    @Json(name = "groups")
    val groups: List<ReleaseGroupDto>
)

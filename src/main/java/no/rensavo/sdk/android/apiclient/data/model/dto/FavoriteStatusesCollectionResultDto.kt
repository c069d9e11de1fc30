/*
 * Wraps the list of favourite statuses found under the favourites key of a response object.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FavoriteStatusesCollectionResultDto(
    @Json(name = "favourites")
    val favoriteStatuses: List<FavoriteStatusDto>
)

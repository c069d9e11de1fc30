/*
 * A named group of banners with a required id and name and an optional list of BannerDto; Moshi
 * generates its adapter.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerGroupDto(
    @param:Json(name = "id")
    val id: String,
    @param:Json(name = "name")
    val name: String,
    @param:Json(name = "banners")
    val banners: List<BannerDto>?,
)

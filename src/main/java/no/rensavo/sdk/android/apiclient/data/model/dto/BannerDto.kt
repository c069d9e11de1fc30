/*
 * Describes a banner with a required id and link, an optional subtitle and title, and an optional
 * string-to-string image map; Moshi generates its adapter.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.BannerLinkDto

@JsonClass(generateAdapter = true)
data class BannerDto(
    @param:Json(name = "id")
    val id: String,
    @param:Json(name = "subtitle")
    val subtitle: String?,
    @param:Json(name = "title")
    val title: String?,
    @param:Json(name = "link")
    val link: BannerLinkDto,
    @param:Json(name = "image")
    val image: Map<String, String>?,
)

/*
 * Holds an actor record with required id, name and role strings and an optional sort_name; Moshi
 * generates its adapter.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntityActorDto(
    @param:Json(name = "id")
    val id: String,
    @param:Json(name = "name")
    val name: String,
    @param:Json(name = "sort_name")
    val sortName: String?,
    @param:Json(name = "role")
    val role: String,
)

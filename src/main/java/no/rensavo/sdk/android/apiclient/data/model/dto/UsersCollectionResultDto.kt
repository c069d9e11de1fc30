/*
 * Wraps a required list of users, stored under the JSON key "users".
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsersCollectionResultDto(
    @Json(name = "users") val users: List<UserDto>,
)

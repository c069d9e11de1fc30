/*
 * Holds a user record with a required id and nullable names and counts. Each value is read from
 * the JSON key in its @Json annotation, e.g. firstname for firstName.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDto(
  @Json(name = "id")
  val id: String,
  @Json(name = "firstname")
  val firstName: String?,
  @Json(name = "lastname")
  val lastName: String?,
  @Json(name = "username")
  val userName: String?,
  @Json(name = "favouritees_count")
  val favoriteesCount: Int?,
  @Json(name = "favourite_users_count")
  val favoriteUsersCount: Int?,
)

package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Object representing a migration error returned from server.
 * This also gives the URL where the user should be sent for confirmation.
 */
@JsonClass(generateAdapter = true)
data class MigrationErrorDto(
    @Json(name = "confirmation_url")
    val confirmationUrl: String?,
)

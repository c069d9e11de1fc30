/*
 * An error body with two required strings, read from the JSON keys error and error_description.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonErrorDto(@Json(name = "error") val error: String, @Json(name = "error_description") val errorDescription: String)

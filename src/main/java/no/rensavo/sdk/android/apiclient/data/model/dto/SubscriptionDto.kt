/*
 * Subscription record read from JSON. The id, product_id and state keys are required, while the
 * three dates may be null or absent and then stay null.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import app.model.LocalDateTimeDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionDto(
    @Json(name = "id") val id: String,
    @Json(name = "product_id") val productId: String,
    @Json(name = "start_date") val startDate: LocalDateTimeDto?,
    @Json(name = "expiry_date") val expiryDate: LocalDateTimeDto?,
    @Json(name = "next_billing_date") val nextBillingDate: LocalDateTimeDto?,
    @Json(name = "state") val state: Int
)

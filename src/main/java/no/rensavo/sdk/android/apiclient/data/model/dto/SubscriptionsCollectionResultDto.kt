/*
 * Wraps the required list of subscriptions found under the JSON key "subscriptions".
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionsCollectionResultDto(
    @Json(name = "subscriptions") val subscriptions: List<SubscriptionDto>
)

package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three keys are required; parsing fails if any is missing or null.
 */
@JsonClass(generateAdapter = true)
data class RewardBalanceDto (
    /**
     * id of the reward balance
     */
    @Json(name = "id")
    val id : String,

    /**
     * value of the metric
     */
    @Json(name = "value")
    val value : Int,

    /**
     * the object containing the metrics description
     */
    @Json(name = "metric")
    val metric : MetricDto
)

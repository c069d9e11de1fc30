/*
 * Holds the list that arrives under the JSON key "balances", exposed as rewardBalances.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardBalancesCollectionResultDto (
    /**
     * The array of reward balance information
     */
        @Json(name = "balances")
        val rewardBalances: List<RewardBalanceDto>
)

/*
 * Pairs an integer balance value with its Metric under an id.
 */
package app.model2

data class RewardBalance(
    val id: String,
    val value: Int,
    val metric: Metric
)

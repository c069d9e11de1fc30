/*
 * Pairs a Float rating value with an optional Int count of ratings.
 */
package app.model2

data class AggregatedRating(
    private val value: Float,
    private val total: Int?
)

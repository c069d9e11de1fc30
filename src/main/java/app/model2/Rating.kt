/*
 * Holds an integer rating value and an optional note for one entity, keyed by entityId and
 * entityType.
 */
package app.model2

data class Rating(
    val id: String,
    val entityId: String,
    val entityType: String,
    val value: Int,
    val note: String?
)

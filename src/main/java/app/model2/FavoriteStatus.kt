/*
 * Records whether one entity, given by id and type, is favorited.
 */
package app.model2

data class FavoriteStatus(
    private val entityId: String,
    private val entityType: String,
    private val favorited: Boolean
)

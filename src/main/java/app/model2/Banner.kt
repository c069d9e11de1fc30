/*
 * Describes a banner pointing at an entity by id and type, with optional title and subtitle.
 */
package app.model2

data class Banner(
    private val id: String,
    private val entityId: String,
    private val entityType: String,
    private val subtitle: String?,
    private val title: String?
)

/*
 * Names the acting entity by id and type, both kept as strings.
 */
package app.model2

data class EventActor(
    private val entityId: String,
    private val entityType: String
)

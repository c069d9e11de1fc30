/*
 * Records an action by its id, with a required target actor and an optional source, title and
 * creation date.
 */
package app.model2

import java.util.Date

data class UserEvent(
    val id: String,
    val title: String?,
    val created: Date?,
    val actionId: String,
    val target: EventActor,
    val source: EventActor?
)

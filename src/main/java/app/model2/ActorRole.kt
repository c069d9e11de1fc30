/*
 * Links an actor id to the role text played.
 */
package app.model2

data class ActorRole(
    private val actorId: String,
    private val role: String
)

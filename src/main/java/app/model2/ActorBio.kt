/*
 * Groups an actor's optional summary, content and URL; any may be null.
 */
package app.model2

data class ActorBio(
    private val summary: String?,
    private val content: String?,
    private val url: String?
)

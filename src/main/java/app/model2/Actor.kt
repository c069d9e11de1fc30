/*
 * Holds an actor's id, name and optional sort name as a data value.
 */
package app.model2

data class Actor(
    private val id: String,
    private val name: String,
    private val sortName: String?
)

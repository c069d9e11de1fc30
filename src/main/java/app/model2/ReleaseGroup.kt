/*
 * Holds a release group's id and name with an optional description; data class equality compares
 * all three fields.
 */
package app.model2

data class ReleaseGroup(
    val id: String,
    val name: String,
    val description: String?
)

/*
 * Holds a release note's id, summary and text, none of which may be null.
 */
package app.model2

data class ReleaseNote(
    val id: String,
    val summary: String,
    val text: String
)

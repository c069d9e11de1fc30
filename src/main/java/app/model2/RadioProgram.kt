/*
 * Pairs a radio program id with its name; neither may be null.
 */
package app.model2

data class RadioProgram(
    val id: String,
    val name: String
)

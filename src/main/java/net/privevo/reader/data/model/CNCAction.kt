/*
 * Holds four strings, and the generated equality compares all four fields.
 */
package net.privevo.reader.data.model

data class CNCAction(
    val uid: String,
    val token: String,
    val udid: String,
    val action: String
)

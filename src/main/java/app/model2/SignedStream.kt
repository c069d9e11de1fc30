/*
 * Describes a stream by id, url and integer duration; type and source may be null.
 */
package app.model2

data class SignedStream(
    val id: String,
    val duration: Int,
    val type: String?,
    val url: String,
    val source: StreamSource?
)

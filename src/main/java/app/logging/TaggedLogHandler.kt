/*
 * Tagged logging sink with separate message and throwable entries.
 */
package app.logging

interface TaggedLogHandler {
    fun logMessage(tag: String, message: String, flags: Long?)

    val level: Int?

    fun logThrowable(throwable: Throwable, tag: String, message: String, flags: Long?)
}

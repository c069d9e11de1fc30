/*
 * Receives one log record: level, tag, message, flags and cause.
 */
package app.logging

interface LogHandler {
    fun log(level: Int, tag: String, message: CharSequence, flags: Long?, cause: Throwable?)
}

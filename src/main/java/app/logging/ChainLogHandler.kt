/*
 * Logging callback that also receives the next handler, possibly null.
 */
package app.logging

interface ChainLogHandler {
    fun log(level: Int, tag: String, message: CharSequence, flags: Long?, cause: Throwable?, chain: LogHandler?)
}

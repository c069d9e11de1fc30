/*
 * Invokes a message lambda, returning failure text instead of throwing.
 */
package app.logging

internal fun (() -> Any?).getMessage(): String = try {
    invoke().toString()
} catch (e: Throwable) {
    "Log message invocation failed: $e"
}

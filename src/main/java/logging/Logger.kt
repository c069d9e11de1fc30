/*
 * Writes Android log lines at a chosen level, tagged from the caller's class, through one write
 * path shared by the Logger methods and the Any extensions.
 */
package logging

import android.util.Log
import app.logging.LazyMessage

/**
 * The SDK's log facade: every call names its source (the tag is the caller's class name) and
 * builds its message lazily, only when Android's log takes that level.
 */
object Logger {

    fun verbose(source: Any, message: () -> Any?) = write(Log.VERBOSE, source, null, message)

    fun debug(source: Any, message: () -> Any?) = write(Log.DEBUG, source, null, message)

    /**
     * Writes at DEBUG, the same level as debug.
     */
    fun log(source: Any, message: () -> Any?) = write(Log.DEBUG, source, null, message)

    fun info(source: Any, message: () -> Any?) = write(Log.INFO, source, null, message)

    fun warn(source: Any, message: () -> Any?) = write(Log.WARN, source, null, message)

    fun error(source: Any, throwable: Throwable? = null, message: () -> Any?) = write(Log.ERROR, source, throwable, message)

    fun logError(source: Any, throwable: Throwable? = null, message: () -> Any?) =
        write(Log.ERROR, source, throwable, message)

    /**
     * Nothing touches the message lambda until isLoggable allows the level; by default Android
     * allows INFO and above, so verbose and debug lines are skipped unless the tag's level is
     * lowered.
     */
    internal fun write(level: Int, source: Any, throwable: Throwable?, message: () -> Any?) {
        val tag = tagOf(source)
        if (!Log.isLoggable(tag, level)) return
        val text = LazyMessage(message).toString()
        // A throwable's stack trace goes on a new line below the text, in the same log entry.
        Log.println(level, tag, if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable))
    }

    /**
     * Anonymous classes have an empty simple name and get the fallback tag. Cutting the tag to 23
     * characters keeps within the length that older Android versions reject above. A Class passed
     * as the source is tagged with its own name rather than "Class".
     */
    private fun tagOf(source: Any): String =
        (if (source is Class<*>) source else source.javaClass).simpleName.ifEmpty { "BeatSDK" }.take(23)
}

/**
 * These extensions tag with the receiver's class; log and logDebug both write at DEBUG.
 */
fun Any.log(throwable: Throwable? = null, message: () -> Any?) = Logger.write(Log.DEBUG, this, throwable, message)

fun Any.logVerbose(throwable: Throwable? = null, message: () -> Any?) = Logger.write(Log.VERBOSE, this, throwable, message)

fun Any.logDebug(throwable: Throwable? = null, message: () -> Any?) = Logger.write(Log.DEBUG, this, throwable, message)

fun Any.logInfo(throwable: Throwable? = null, message: () -> Any?) = Logger.write(Log.INFO, this, throwable, message)

fun Any.logWarning(throwable: Throwable? = null, message: () -> Any?) = Logger.write(Log.WARN, this, throwable, message)

fun Any.logError(throwable: Throwable? = null, message: () -> Any?) = Logger.write(Log.ERROR, this, throwable, message)

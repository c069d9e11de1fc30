package net.privevo.reader.utils

import android.content.Context
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Formatting and layout helpers shared by the screens and the data layer.
 */
object GeneralUtils {

    /** No Bitly token ships with the app; short links fall back to the long URL. */
    const val BITLY_ACCESS_TOKEN = ""

    /** part of total in percent (0..100); 0 when there is no total. */
    @JvmStatic
    fun getPercentage(part: Number, total: Number?): Float {
        val whole = total?.toFloat() ?: return 0f
        return if (whole <= 0f) 0f else part.toFloat() * 100f / whole
    }

    /** Seconds (the player's positions) as "m:ss", or "h:mm:ss" from an hour on, after the prefix ("-" for remaining time). */
    @JvmStatic
    fun getFormattedTrackTime(totalSeconds: Long, prefix: String = ""): String {
        val hours = TimeUnit.SECONDS.toHours(totalSeconds)
        val minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) % 60
        val seconds = totalSeconds % 60
        return prefix + if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%d:%02d", minutes, seconds)
    }

    /** The sleep timer's remaining milliseconds in the track time form; nothing for no timer. */
    @JvmStatic
    fun getFormattedSleepTime(millis: Long?): String = millis?.let { getFormattedTrackTime(TimeUnit.MILLISECONDS.toSeconds(it)) } ?: ""

    /** A track's length (seconds) as "mm:ss", minutes running past 59. */
    @JvmStatic
    fun timeAsMinutesAndSeconds(seconds: Long): String = String.format(
        Locale.US, "%02d:%02d", TimeUnit.SECONDS.toMinutes(seconds), seconds % 60
    )

    /** Book grid columns: one per 140 dp of screen width, at least two. */
    @JvmStatic
    fun getGridLayoutColumnCount(context: Context): Int =
        maxOf(2, context.resources.configuration.screenWidthDp / 140)

    /** Theme grid columns: one per 300 dp of screen width, at least one. */
    @JvmStatic
    fun getGridThemeLayoutColumnCount(context: Context): Int =
        maxOf(1, context.resources.configuration.screenWidthDp / 300)
}

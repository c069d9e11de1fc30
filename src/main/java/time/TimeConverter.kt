package time

object TimeConverter {
    fun toSeconds(millis: Long): Long = millis / 1_000L

    /** A time or position in milliseconds as the partner API counts it, in seconds. */
    fun convert(millis: Long): Long = toSeconds(millis)
}

/** A player position in milliseconds, to the whole second it falls in. */
fun Long.normalize(): Long = TimeConverter.toSeconds(this)

fun Int.secondsToMillis(): Long = this * 1_000L

fun Long.millisToSeconds(): Long = TimeConverter.toSeconds(this)

/*
 * Sleep timer choices with millisecond values.
 */
package net.privevo.reader.data.model

enum class SleepTimeState(val timeInMillis: Long) {
    INACTIVE(0L),
    /**
     * Each duration is computed as minutes times 60000, so 5 minutes is 300000.
     */
    SLEEP_5_MIN(1000L * 60 * 5),
    SLEEP_10_MIN(1000L * 60 * 10),
    SLEEP_15_MIN(1000L * 60 * 15),
    SLEEP_30_MIN(1000L * 60 * 30),
    SLEEP_45_MIN(1000L * 60 * 45),
    SLEEP_60_MIN(1000L * 60 * 60),
    SLEEP_90_MIN(1000L * 60 * 90),
    SLEEP_120_MIN(1000L * 60 * 120),
    /**
     * These two values are fixed markers rather than minute multiples.
     */
    SLEEP_AFTER_CURRENT_TRACK(1L),
    SLEEP_CUSTOM(2L),
}

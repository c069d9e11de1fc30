/*
 * Fixed skip intervals, each holding its length in seconds.
 */
package net.privevo.reader.data.model

enum class SkipTimeState(val timeInSeconds: Int) {
    SKIP_15_SEC(15),
    SKIP_30_SEC(30),
    SKIP_45_SEC(45),
    SKIP_60_SEC(60)
}

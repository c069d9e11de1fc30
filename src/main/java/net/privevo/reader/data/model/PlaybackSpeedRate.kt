/*
 * Playback speeds, each paired with its multiplier.
 */
package net.privevo.reader.data.model

enum class PlaybackSpeedRate(val playbackRate: Float) {
    SPEED_050(0.5f),
    SPEED_075(0.75f),
    /**
     * Normal speed; the rates run from 0.5f to 2.0f.
     */
    SPEED_100(1.0f),
    SPEED_125(1.25f),
    SPEED_150(1.5f),
    SPEED_175(1.75f),
    SPEED_200(2.0f)
}

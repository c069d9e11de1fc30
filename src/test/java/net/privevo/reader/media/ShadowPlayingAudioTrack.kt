package net.privevo.reader.media

import android.media.AudioTrack
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The device's audio output, as far as the player's audio sink watches it: Robolectric's AudioTrack takes every
 * written frame as played at once, so a track would end as soon as it is read; here the frames play out at the
 * track's sample rate while it is playing, in real time (the clock the player's audio sink reads), as a
 * device's speaker does.
 */
@Implements(AudioTrack::class)
class ShadowPlayingAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var framesPlayedBeforePlay = 0L
    private var playingSince = -1L

    @Implementation
    override fun play() {
        super.play()
        playingSince = System.nanoTime() / 1_000_000
    }

    @Implementation
    fun pause() {
        framesPlayedBeforePlay = framesPlayed()
        playingSince = -1L
        Shadow.directlyOn<Any, AudioTrack>(track, AudioTrack::class.java, "pause")
    }

    @Implementation
    override fun flush() {
        super.flush()
        framesPlayedBeforePlay = 0L
        if (playingSince >= 0) playingSince = System.nanoTime() / 1_000_000
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int = framesPlayed().toInt()

    private fun framesPlayed(): Long {
        val playing = if (playingSince < 0) 0L else (System.nanoTime() / 1_000_000 - playingSince) * track.sampleRate / 1000
        return minOf(super.getPlaybackHeadPosition().toLong(), framesPlayedBeforePlay + playing)
    }
}

package app.player.interactor

import android.support.v4.media.session.MediaSessionCompat
import app.io.ByteSink
import app.media.PlayerEngineItem
import app.media.PlayerState

/**
 * Interface for types which fully describe player basic features.
 */
interface PlayerController {

    /**
     * Updates flag, indicating if player should start playing when submitted item is ready.
     *
     * @param playWhenReady If player should start playing when ready.
     */
    fun setPlayWhenReady(playWhenReady: Boolean)

    /**
     * Adds listener to observe player events.
     *
     * @param listener The listener.
     */
    fun addListener(listener: PlaybackListener)

    /**
     * Removes listener.
     *
     * @param listener The listener.
     */
    fun removeListener(listener: PlaybackListener)

    /**
     * Media session bound to current player.
     */
    val mediaSession: MediaSessionCompat

    /**
     * Current player state.
     */
    val playbackState: PlayerState

    /**
     * Current playing media item.
     */
    val currentItem: PlayerEngineItem?

    /**
     * Current media position.
     */
    val position: Long

    /**
     * Current playback rate value.
     */
    val playbackRate: Float

    /**
     * Seeks to particular position.
     *
     * @param position Position to seek.
     */
    fun seekTo(position: Long)

    /**
     * Sets new playback rate.
     *
     * @param rate New playback rate.
     */
    fun setPlaybackRate(rate: Float)

    /**
     * Sets player to prepare and play the provided [item], starting from given [position].
     *
     * @param item           The item to play.
     * @param playWhenReady  If should start playing asap.
     * @param position       The position to start playback.
     * @param sinkFactory    Factory for providing sinks.
     */
    fun submitItem(item: PlayerEngineItem, position: Long, playWhenReady: Boolean,
                   sinkFactory: ByteSink.Factory?)

    /**
     * Pauses media playback.
     */
    fun pause()

    /**
     * Completely clear player resources and stops playback.
     */
    fun release()

    /**
     * Resumes media playback.
     */
    fun resume()
}

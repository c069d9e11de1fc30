package app.player.interactor

import app.media.PlayerEngineItem
import app.player.PlaybackError2
import app.media.PlayerState

/**
 * Interface for observing player events.
 */
interface PlaybackListener {

    /**
     * Called before player submits new item.
     *
     * @param item      The submitted item.
     * @param position  The position to start playback from.
     */
    fun onBeforeSubmitItem(item: PlayerEngineItem, position: Long) {}

    /**
     * Called before player begins playing the provided item.
     *
     * @param item          The item.
     * @param position      The position to begin playback from.
     */
    fun onBeforePlayItem(item: PlayerEngineItem, position: Long) {}

    /**
     * Called before player seeks to certain position.
     *
     * @param position     Current playback position.
     * @param newPosition  The position to seek to.
     * @param item         The media item, if any.
     */
    fun onBeforeSeekToPosition(position: Long, newPosition: Long, item: PlayerEngineItem?) {}

    /**
     * Called before player starts playing new item.
     *
     * @param item      The playing item.
     * @param position  The starting item position.
     */
    fun onSubmitItem(item: PlayerEngineItem, position: Long) {}

    /**
     * Called when player begins to play new item, seeks to new or continuing previous state.
     *
     * @param item      The playing item.
     * @param position  The item position.
     */
    fun onPlayItem(item: PlayerEngineItem, position: Long) {}

    /**
     * Called when current item playback is in progress.
     *
     * @param position  Current media playback position.
     * @param duration  Current media duration.
     */
    fun onProgressChanged(position: Long, duration: Long) {}

    /**
     * Called when current item playback is in progress.
     *
     * @param position  Current media playback position.
     * @param duration  Current media duration.
     * @param item      Current media item.
     */
    fun onProgressChanged(position: Long, duration: Long, item: PlayerEngineItem)

    /**
     * Called when player position has jumped to new value,
     * which is neither start of the item, neither start of playback.
     *
     * @param position New item position.
     */
    fun onSeekToPosition(position: Long) {}

    /**
     * Called when player position has jumped to new value,
     * which is neither start of the item, neither start of playback.
     *
     * @param position New item position.
     * @param item     The media item, if any.
     */
    fun onSeekToPosition(position: Long, item: PlayerEngineItem?) {}

    /**
     * Called if player state has changed manually, or is caused by chain of events.
     *
     * @param state     Current playback state.
     * @param oldState  Previous playback state.
     * @param item      The playing media item.
     */
    fun onStateChanged(state: PlayerState, oldState: PlayerState?, item: PlayerEngineItem?)

    /**
     * Called if player state has changed manually, or is caused by chain of events.
     *
     * @param state     Current playback state.
     * @param oldState  Previous playback state, if any.
     */
    fun onStateChanged(state: PlayerState, oldState: PlayerState?) {}

    /**
     * Called when new playback rate is about to be applied.
     *
     * @param oldRate  Current playback rate.
     * @param newRate  New playback rate.
     */
    fun onPlaybackRateChanged(oldRate: Float, newRate: Float) {}

    /**
     * Called when any player error occurs.
     *
     * @param error      The error type.
     */
    fun onError(error: PlaybackError2) {}

    /**
     * Called when any player error occurs.
     *
     * @param error      The error type.
     * @param item       The media item, on which a failure occurred, if any.
     */
    fun onError(error: PlaybackError2, item: PlayerEngineItem?) {}
}

/*
 * Forwards every call unchanged to the wrapped PlayerController and turns its properties into
 * getter methods. The wrapper keeps no state of its own. Listener bookkeeping, the order of
 * submit, resume and pause, and what happens after release all follow the controller's behaviour.
 * The internal constructor means only code in the same module can create one.
 */
package app.player.interactor

import android.support.v4.media.session.MediaSessionCompat
import app.io.ByteSink
import app.media.PlayerEngineItem
import app.media.PlayerState

class PlayerControllerWrapper internal constructor(
        private val controller: PlayerController
) {

    fun addListener(listener: PlaybackListener) {
        controller.addListener(listener)
    }

    /**
     * Read from the controller on each call and never cached, so it always reflects the item
     * playing now.
     */
    fun getCurrentItem(): PlayerEngineItem? = controller.currentItem

    fun getMediaSession(): MediaSessionCompat = controller.mediaSession

    fun getPlaybackRate(): Float = controller.playbackRate

    fun getPosition(): Long = controller.position

    fun getState(): PlayerState = controller.playbackState

    fun removeListener(listener: PlaybackListener) {
        controller.removeListener(listener)
    }

    fun seekTo(position: Long) {
        controller.seekTo(position)
    }

    fun setPlaybackRate(rate: Float) {
        controller.setPlaybackRate(rate)
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        controller.setPlayWhenReady(playWhenReady)
    }

    /**
     * The sink factory is passed on as given, null included.
     */
    fun submitItem(item: PlayerEngineItem, position: Long, playWhenReady: Boolean,
                   sinkFactory: ByteSink.Factory?) {
        controller.submitItem(item, position, playWhenReady, sinkFactory)
    }

    fun pause() {
        controller.pause()
    }

    fun release() {
        controller.release()
    }

    fun resume() {
        controller.resume()
    }
}

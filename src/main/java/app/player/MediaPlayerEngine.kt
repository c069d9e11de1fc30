/*
 * Implements PlayerEngine by forwarding every property and call unchanged to a
 * PlayerControllerWrapper held in interactor. The companion keeps one process-wide engine:
 * initWithConfiguration builds it, hands it with the config to PlayerEngineInjector, then
 * publishes it for requireInstance. Callers must run initWithConfiguration before requireInstance,
 * and interactor must be assigned before any engine member is used.
 */
package app.player

import android.support.v4.media.session.MediaSessionCompat
import app.io.ByteSink
import logging.log
import app.media.PlayerEngineItem
import app.media.PlayerState
import app.player.config.PlayerEngineConfiguration
import app.player.interactor.PlaybackListener
import app.player.interactor.PlayerControllerWrapper
import app.player2.PlayerEngineInjector

class MediaPlayerEngine : PlayerEngine {
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        interactor.setPlayWhenReady(playWhenReady)
    }

    /**
     * Every override reads this, so touching the engine before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interactor: PlayerControllerWrapper

    override fun addListener(listener: PlaybackListener) {
        interactor.addListener(listener)
    }

    override fun removeListener(listener: PlaybackListener) {
        interactor.removeListener(listener)
    }

    override val currentItem: PlayerEngineItem?
        get() = interactor.getCurrentItem()

    override val mediaSession: MediaSessionCompat
        get() = interactor.getMediaSession()

    override fun seekTo(position: Long) {
        interactor.seekTo(position)
    }

    override fun setPlaybackRate(value: Float) {
        interactor.setPlaybackRate(value)
    }

    override val position: Long
        get() = interactor.getPosition()

    override val playbackRate: Float
        get() = interactor.getPlaybackRate()

    /**
     * Passes true where queueItem passes false; that flag is the only difference between the two
     * methods.
     */
    override fun playItem(item: PlayerEngineItem, startPosition: Long, sinkFactory: ByteSink.Factory?) {
        interactor.submitItem(item, startPosition, true, sinkFactory)
    }

    override fun queueItem(item: PlayerEngineItem, startPosition: Long, sinkFactory: ByteSink.Factory?) {
        interactor.submitItem(item, startPosition, false, sinkFactory)
    }

    override fun pause() {
        interactor.pause()
    }

    override fun release() {
        interactor.release()
    }

    override fun resume() {
        interactor.resume()
    }

    override val state: PlayerState
        get() = interactor.getState()

    companion object {
        // Null until initWithConfiguration finishes; a later call replaces it.
        private var instance: PlayerEngine? = null

        fun requireInstance(): PlayerEngine {
            // Fails with IllegalAccessException until an engine has been stored.
            return instance
                ?: throw IllegalAccessException("Player engine is not initialized, initWithConfiguration() should be called before requesting an instance")
        }

        fun initWithConfiguration(config: PlayerEngineConfiguration) {
            log { "Initializing PlayerEngine with config: $config" }
            val engine = MediaPlayerEngine()
            PlayerEngineInjector.initialize(engine, config)
            // Assigned only after PlayerEngineInjector.initialize returns, so if that call throws,
            // requireInstance keeps failing.
            instance = engine
        }
    }
}

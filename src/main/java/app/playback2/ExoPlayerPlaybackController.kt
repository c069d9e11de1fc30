/*
 * Wraps an ExoPlayerPlaybackHandler as a PlayerController. Commands go straight to the handler,
 * and listener callbacks come from two coroutines started in init. collectState reads
 * progressUpdates and collectProgress reads events, both from PlaybackFlows on a private thread
 * pool. The currentItem, position and playbackState getters block the caller until the first value
 * of those flows arrives. Most callbacks reach each listener twice: once through a deprecated
 * overload and once through a newer one that also carries the item.
 */
package app.playback2

import engine.ItemValidator
import android.support.v4.media.session.MediaSessionCompat
import app.io.ByteSink
import logging.log
import app.media.PlayerEngineItem
import app.media.PlayerState
import app.media.SourceType
import app.player.config.PlayerEngineConfiguration
import app.player.interactor.PlaybackFlows
import app.player.interactor.PlaybackListener
import app.player.interactor.PlayerController
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ExoPlayerPlaybackController(
    private val playbackHandler: ExoPlayerPlaybackHandler,
    private val itemValidator: ItemValidator,
    config: PlayerEngineConfiguration,
    private val stateDispatcher: PlaybackFlows
) : PlayerController {

    /**
     * A SupervisorJob keeps a failure in one collector from cancelling the other.
     */
    private val job = SupervisorJob()

    /**
     * Each controller creates its own cached thread pool, so both collectors and the listener code
     * they call run off the caller's thread.
     */
    private val scope = CoroutineScope(createCoroutineContext())

    // Copy-on-write set: iterating is safe while listeners are added or removed.
    private val listeners = CopyOnWriteArraySet<PlaybackListener>()

    /**
     * Config defaults are applied only when they are non-null; otherwise the handler keeps its own
     * settings.
     */
    init {
        config.defaultContentType?.let { playbackHandler.setContentType(it) }
        config.defaultWakeMode?.let { playbackHandler.setWakeMode(it) }

        // Each collector gets its own child launch because collect suspends until its flow ends,
        // so calling the two in sequence would never reach the second.
        scope.launch {
            launch { collectState() }
            launch { collectProgress() }
        }
    }

    private fun createCoroutineContext(): CoroutineContext {
        val eventListenerScope = Executors.newCachedThreadPool()
        return job.plus(eventListenerScope.asCoroutineDispatcher())
    }

    private suspend fun collectProgress() {
        // Null emissions are dropped, and so are events flagged skipPropagation or carrying no
        // current item.
        stateDispatcher.events.filterNotNull().collect { progress ->
            if (progress.skipPropagation) return@collect
            val item = progress.currentItem ?: return@collect

            listeners.forEach { listener ->
                @Suppress("DEPRECATION") listener.onProgressChanged(
                    progress.currentPositionMillis,
                    progress.totalDurationMillis
                )

                listener.onProgressChanged(
                    progress.currentPositionMillis,
                    progress.totalDurationMillis,
                    item
                )
            }
        }
    }

    private suspend fun collectState() {
        // On the first emission, listeners receive null as the previous state.
        var previousState: PlayerState? = null

        stateDispatcher.progressUpdates.collect { state ->
            log {
                val itemHashCode = state.item?.hashCode()
                "State changed: $previousState > ${state.state} ($itemHashCode)"
            }

            listeners.forEach { listener ->
                @Suppress("DEPRECATION") listener.onStateChanged(state.state, previousState)

                listener.onStateChanged(state.state, previousState, state.item)
            }

            // An error is dispatched after the state change it arrived with, and with the same
            // item.
            state.error?.let { error ->
                listeners.forEach { listener ->
                    @Suppress("DEPRECATION") listener.onError(error)

                    listener.onError(error, state.item)
                }
            }

            // The state is updated only after dispatch, so every listener sees the same previous
            // value.
            previousState = state.state
        }
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) = playbackHandler.stop(playWhenReady)

    override fun addListener(listener: PlaybackListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: PlaybackListener) {
        listeners.remove(listener)
    }

    /**
     * runBlocking suspends the caller until progressUpdates emits, and first throws
     * NoSuchElementException if the flow completes empty.
     */
    override val currentItem: PlayerEngineItem?
        get() = runBlocking { stateDispatcher.progressUpdates.take(1).first().item }

    override val mediaSession: MediaSessionCompat
        get() = playbackHandler.getMediaSessionCompat()

    override fun seekTo(position: Long) {
        // The old position is read before the handler seeks. currentItem is evaluated, and blocks,
        // once per listener.
        listeners.forEach { it.onBeforeSeekToPosition(this.position, position, currentItem) }

        playbackHandler.seekTo(position)

        listeners.forEach { listener ->
            @Suppress("DEPRECATION") listener.onSeekToPosition(position)

            listener.onSeekToPosition(position, currentItem)
        }
    }

    override fun setPlaybackRate(value: Float) {
        // The speed is captured before the change so listeners receive both the new and the old
        // rate.
        val previousSpeed = playbackHandler.getPlaybackSpeed()
        playbackHandler.setPlaybackSpeed(value)

        listeners.forEach { listener ->
            listener.onPlaybackRateChanged(value, previousSpeed)
        }
    }

    /**
     * Falls back to 0 when the first emitted event is null.
     */
    override val position: Long get() = runBlocking {
        stateDispatcher.events.take(1).first()?.currentPositionMillis
            ?: 0
    }

    override val playbackRate: Float get() = playbackHandler.getPlaybackSpeed()

    override val playbackState: PlayerState
        get() = runBlocking { stateDispatcher.progressUpdates
            .take(1).first().state }

    override fun submitItem(
        item: PlayerEngineItem,
        position: Long,
        playWhenReady: Boolean,
        sinkFactory: ByteSink.Factory?
    ) {
        // Validates the URI scheme by source type: ONLINE needs isRemote, and both local types
        // need isLocal. require throws IllegalArgumentException with the supported schemes listed,
        // and any other type also throws IllegalArgumentException.
        when (item.type) {
            SourceType.ONLINE -> require(itemValidator.isRemote(item)) {
                "Uri ${item.uri} has unsupported scheme for online player item." + " Supported schemas: ${itemValidator.remoteSchemes()
                    .joinToString()}"
            }

            SourceType.LOCAL_UNENCRYPTED, SourceType.LOCAL_ENCRYPTED -> require(itemValidator.isLocal(item)) {
                "Uri ${item.uri} has unsupported scheme for local player item." + " Supported schemas: ${itemValidator.localSchemes()
                    .joinToString()}"
            }

            else -> throw IllegalArgumentException("Unsupported player item type: ${item.type}")
        }

        // Both branches make the identical play call and differ only in the callbacks: true fires
        // onBeforePlayItem/onPlayItem, false fires onBeforeSubmitItem/onSubmitItem.
        return when (playWhenReady) {
            true -> {
                listeners.forEach { it.onBeforePlayItem(item, position) }

                playbackHandler.play(item, position, playWhenReady, sinkFactory)

                listeners.forEach { it.onPlayItem(item, position) }
            }

            else -> {
                listeners.forEach { it.onBeforeSubmitItem(item, position) }

                playbackHandler.play(item, position, playWhenReady, sinkFactory)

                listeners.forEach { it.onSubmitItem(item, position) }
            }
        }
    }

    /**
     * Pause, release and resume delegate directly to the handler without notifying listeners.
     */
    override fun pause() {
        playbackHandler.pause()
    }

    override fun release() {
        playbackHandler.release()
    }

    override fun resume() {
        playbackHandler.resume()
    }

}

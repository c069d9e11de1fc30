/*
 * Turns playback events from a PlayerEngine into ProgressInfo records and emits them through an
 * unbounded channel, which observeProgress exposes as a flow. A listener registered at
 * construction handles state changes, seeks, item submissions, rate changes and position ticks.
 * Each dispatch decision is launched onto a single-threaded coroutine scope. Moving into an active
 * state sets an anchor (item, position, speed) and turns on periodic tracking. Leaving those
 * states, or submitting items, sends progress and clears the anchor, while periodic updates fire
 * once the position drifts far enough from the anchor, which then moves forward.
 */
package playerprogress

import app.report.dispatch.DispatchReason
import app.progress.ProgressInfo
import app.media.PlayerEngineItem
import app.media.PlayerState
import app.player.PlayerEngine
import app.player.interactor.PlaybackListener
import app.jaldara.ProgressProvider
import logging.logDebug
import logging.logInfo
import logging.logVerbose
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import time.normalize
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PlayerProgressDispatcher(
    private val player: PlayerEngine,
) : ProgressProvider {
    /**
     * One thread backs the scope, so launched commits and anchor updates run one at a time, in
     * submission order.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val scope = CoroutineScope(dispatcher)
    /**
     * UNLIMITED capacity means send never waits for a collector; records buffer until collected.
     */
    private val channel = Channel<ProgressInfo>(Channel.UNLIMITED)

    /**
     * receiveAsFlow hands each record to only one collector, even if several collect.
     */
    private val progressFlow: Flow<ProgressInfo> = channel.receiveAsFlow()
    /**
     * Read on the listener's thread and written on the scope thread, hence atomic.
     */
    private val trackingEnabled = AtomicBoolean(false)

    /**
     * Last committed point of active playback; null when nothing is being tracked.
     */
    private var activeAnchor: ActiveProgressAnchor? = null

    /**
     * Position and speed are mutable so periodic commits can advance the anchor and rate changes
     * can rescale its threshold.
     */
    private data class ActiveProgressAnchor(
        val item: PlayerEngineItem,
        var position: Long,
        var speed: Float
    )

    companion object {
        // Update every 5 seconds
        private const val PROGRESS_TRACKER_UPDATE_INTERVAL = 5000L

        /**
         * Only these two states count as active playback for anchoring, seeks and stop-style
         * transitions.
         */
        private val ACTIVE_STATES = arrayOf(
            PlayerState.PLAYING,
            PlayerState.PLAYING_BUFFERING
        )
    }

    override fun observeProgress(): Flow<ProgressInfo> {
        return progressFlow
    }

    /**
     * Runs on the scope thread; an item, when given, is sent regardless of any anchor, otherwise
     * the anchor's item is used.
     */
    private fun commitProgress(reason: DispatchReason, position: Long, item: PlayerEngineItem?) {
        scope.launch {
            // Captured before handleDispatchReason clears the field, so a PAUSE or STOP can still
            // report against the anchor it ends.
            val toDispatch = activeAnchor

            // Handle disabling periodic and clearing anchor status
            handleDispatchReason(reason)

            if (item != null) {
                // If item is non-null, then dispatch type is ITEM_SUBMIT_ACTIVE
                sendProgress(item, position, reason)
            } else if (toDispatch == null) {
                logDebug { "No progress anchor or item to dispatch: $reason" }
            } else {
                // We know toDispatch is non null because we checked earlier
                if (position.normalize() != toDispatch.position.normalize()) {
                    sendProgress(toDispatch.item, position, reason)
                    // Only matters when the anchor survives (PERIODIC_UPDATE, SEEK); it resets the
                    // distance used by onProgressChanged, e.g. anchor 10000 committed at 15000
                    // becomes 15000.
                    toDispatch.position = position
                } else {
                    logVerbose { "Skipping progress dispatch for same position as anchor" }
                }
            }
        }
    }

    private suspend fun sendProgress(item: PlayerEngineItem, position: Long, reason: DispatchReason) {
        logInfo { "Committing progress (${item.hashCode()}): $reason" }

        // Stamped with the current wall-clock time at send, not at the moment the event occurred.
        val progressInfo = ProgressInfo(
            item = item,
            date = Date(),
            position = position,
            reason = reason,
        )

        logInfo { "Progress dispatch content: $progressInfo" }
        channel.send(progressInfo)
    }

    private fun disablePeriodic() {
        trackingEnabled.set(false)
        logInfo { "Disabled periodic dispatch" }
    }

    private fun enablePeriodic() {
        trackingEnabled.set(true)
    }

    private fun clearAnchor() {
        activeAnchor = null
    }

    private fun registerListener() {
        player.addListener(playerEngineListener)
    }

    private fun setAnchor(item: PlayerEngineItem, position: Long, speed: Float) {
        activeAnchor = ActiveProgressAnchor(item = item, position = position, speed = speed)
    }

    /**
     * Each listed reason ends periodic tracking and drops the anchor; any other reason, such as
     * PERIODIC_UPDATE or SEEK, leaves both in place.
     */
    private fun handleDispatchReason(reason: DispatchReason) =
        when (reason) {
            DispatchReason.PAUSE, DispatchReason.STOP, DispatchReason.END,
            DispatchReason.ITEM_SUBMIT_ACTIVE, DispatchReason.ITEM_BEFORE_SUBMIT_PAUSED,
            DispatchReason.ITEM_BEFORE_SUBMIT_ACTIVE, DispatchReason.DESTROY,
            DispatchReason.BUFFERING, DispatchReason.ERROR -> {
                disablePeriodic()
                clearAnchor()
            }
            else -> Unit
        }

    private val playerEngineListener = object : PlaybackListener {
        override fun onProgressChanged(position: Long, length: Long, currentItem: PlayerEngineItem) {
            val anchor = activeAnchor

            // Commit progress once the distance from the anchor exceeds the speed-scaled interval
            if (anchor != null && trackingEnabled.get()) {
                val durationPassedSinceAnchor = position - anchor.position
                // abs counts jumps backwards too; the threshold scales with speed, so at 1.5x a
                // commit needs a distance of 7500 and at 1x one of 5000.
                if (abs(durationPassedSinceAnchor) >= (PROGRESS_TRACKER_UPDATE_INTERVAL * anchor.speed)) {
                    scope.launch {
                        commitProgress(reason = DispatchReason.PERIODIC_UPDATE, position = position, item = null)
                    }
                }
            }
        }

        override fun onBeforeSeekToPosition(previousPosition: Long, position: Long, item: PlayerEngineItem?) {
            // Seeks while paused or idle are ignored since no anchor is being tracked then.
            if (player.state !in ACTIVE_STATES) {
                return
            }

            // Commit progress if state is active
            commitProgress(reason = DispatchReason.SEEK, position = position, item = null)
        }

        override fun onStateChanged(state: PlayerState, previousState: PlayerState?, item: PlayerEngineItem?) {
            when {
                // Position and rate are read on the listener thread at the moment of the
                // transition; with a null item no anchor is set and tracking stays off.
                previousState !in ACTIVE_STATES && state in ACTIVE_STATES -> {
                    if (item != null) {
                        val position = player.position
                        val speed = player.playbackRate
                        scope.launch {
                            setAnchor(item = item, position = position, speed = speed)
                            enablePeriodic()
                            logInfo { "Enabled periodic dispatch: activated by state change" }
                        }
                    }
                }

                // Previous state was playing or buffering and now we're not
                previousState in ACTIVE_STATES && state == PlayerState.IDLE -> {
                    commitProgress(reason = DispatchReason.STOP, position = player.position, item = null)
                }

                // Previous state was playing or buffering and now we're not
                previousState in ACTIVE_STATES && state == PlayerState.PAUSED -> {
                    commitProgress(reason = DispatchReason.PAUSE, position = player.position, item = null)
                }

                // NONE is reported as DESTROY.
                previousState in ACTIVE_STATES && state == PlayerState.NONE -> {
                    commitProgress(reason = DispatchReason.DESTROY, position = player.position, item = null)
                }

                // Video finished playing
                previousState in ACTIVE_STATES && state == PlayerState.ENDED -> {
                    commitProgress(reason = DispatchReason.END, position = player.position, item = null)
                }

                previousState in ACTIVE_STATES && state == PlayerState.ERROR -> {
                    commitProgress(reason = DispatchReason.ERROR, position = player.position, item = null)
                }

                // Plain BUFFERING ends tracking, unlike PLAYING_BUFFERING, which stays in
                // ACTIVE_STATES.
                previousState in ACTIVE_STATES && state == PlayerState.BUFFERING -> {
                    commitProgress(reason = DispatchReason.BUFFERING, position = player.position, item = null)
                }
            }
        }

        override fun onPlayItem(item: PlayerEngineItem, position: Long) {
            // Sends the new item at its start position; since this reason clears the anchor,
            // tracking resumes only when a later state change enters an active state.
            commitProgress(reason = DispatchReason.ITEM_SUBMIT_ACTIVE, position = position, item = item)
        }

        override fun onBeforePlayItem(item: PlayerEngineItem, position: Long) {
            // Reports the outgoing item at the player's current position, but only when tracking
            // was active.
            if (activeAnchor != null) {
                commitProgress(reason = DispatchReason.ITEM_BEFORE_SUBMIT_ACTIVE, position = player.position, item = null)
            }
        }

        override fun onBeforeSubmitItem(item: PlayerEngineItem, position: Long) {
            if (activeAnchor != null) {
                commitProgress(reason = DispatchReason.ITEM_BEFORE_SUBMIT_PAUSED, position = player.position, item = null)
            }
        }

        override fun onPlaybackRateChanged(speed: Float, previousSpeed: Float) {
            // Update the anchor's speed
            activeAnchor?.let { it.speed = speed }
        }
    }

    /**
     * Runs after the property initializers above, so playerEngineListener is already built when
     * registered; placing this block before that property would register null.
     */
    init {
        // Register for all relevant state changes in player engine
        registerListener()

        // Covers a player that is already playing at construction, when no state-change event will
        // arrive to start tracking.
        if (player.state in ACTIVE_STATES) {
            player.currentItem?.let {
                if (activeAnchor == null) {
                    setAnchor(it, player.position, player.playbackRate)
                }
            }
            logInfo { "Immediately starting periodic progress tracking" }
            // Enabled even without a current item; ticks then do nothing because no anchor exists.
            enablePeriodic()
            logInfo { "Enabled periodic dispatch: activated by initial load-up" }
        }
    }
}

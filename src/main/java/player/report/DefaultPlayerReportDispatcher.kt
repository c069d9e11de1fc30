/*
 * Turns one player's playback events into ReportDispatchInfo records, each covering a span of
 * playback, and emits them through an unbounded channel exposed as progressFlow. A draft holds the
 * item, start position and speed. It is begun when playback becomes active, after a seek or rate
 * change, or at construction if the player is already playing. Callbacks commit the draft when
 * playback leaves the active states, before an item is played or submitted, or before a seek or
 * rate change. While periodicEnabled is set, progress past 30 s from the draft start commits it
 * and begins a new one on a single-thread coroutine scope. Spans under 1 s are dropped.
 */
package player.report

import app.report.dispatch.DispatchReason
import logging.logDebug
import logging.logInfo
import logging.logWarning
import app.media.PlayerEngineItem
import app.media.PlayerState
import app.player.PlayerEngine
import app.player.interactor.PlaybackListener
import app.report.dispatch.ReportDispatchInfo
import app.sync.progress.ProgressFlowSource
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DefaultPlayerReportDispatcher @AssistedInject constructor(
    @Assisted
    private val player: PlayerEngine
) : ProgressFlowSource {
    /**
     * Holds basic progression parameters, used to create a report on commit when the
     * player state changes to non-playing state
     */
    private data class ReportDraft(
        val item: PlayerEngineItem,
        val startPosition: Long,
        val speed: Float
    )

    /**
     * One thread runs every launched periodic update, so they execute one at a time in launch
     * order.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val scope = CoroutineScope(dispatcher)
    private var draft: ReportDraft? = null

    /**
     * With unlimited capacity, trySend never fails for lack of space, so a commit inside a
     * listener callback never suspends. Reports wait here until collected, and with receiveAsFlow
     * each report reaches only one collector.
     */
    private val reportChannel = Channel<ReportDispatchInfo>(Channel.UNLIMITED)
    private val reports = reportChannel.receiveAsFlow()
    override fun progressFlow(): Flow<ReportDispatchInfo> = reports

    @AssistedFactory
    interface Factory {
        /**
         * Creates the dispatcher for [player], is bound directly to the player instance, and
         * cannot be reused for other player instances. It will keep track the playback states
         * and report whenever a resting state is detected and a committable draft exists.
         */
        fun create(player: PlayerEngine): DefaultPlayerReportDispatcher
    }

    /**
     * Set by every draft start under active playback and cleared by handleTrigger for the listed
     * reasons. PERIODIC_UPDATE leaves it set, so periodic commits keep chaining.
     */
    private val periodicEnabled = AtomicBoolean(false)

    private val playerEngineListener = object  : PlaybackListener {
        // Read by the IDLE branch instead of player.position. It is seeded from the player's
        // position when this listener is created.
        private val lastPosition = AtomicLong(player.position)

        override fun onProgressChanged(
            newPosition: Long,
            duration: Long,
            currentItem: PlayerEngineItem
        ) {
            // keep track of last position for dispatch on forced stop
            lastPosition.set(newPosition)
            val draft = this@DefaultPlayerReportDispatcher.draft ?: return
            val isPeriodicEnabled = periodicEnabled.get()
            // Example: with a draft starting at 10_000 and progress reaching 40_000, the
            // difference is 30_000 ≥ 30_000. A report for 10_000→40_000 is launched and a new
            // draft begins at 40_000.
            if (isPeriodicEnabled && newPosition - draft.startPosition >= MIN_DETECT_SYNC_MS) {
                scope.launch { handlePeriodicUpdate(newPosition, currentItem) }
            }
        }

        // Commits before the item changes, so the span is reported against the outgoing draft's
        // item. Nothing is committed unless the player is currently in an active state.
        override fun onBeforePlayItem(item: PlayerEngineItem, position: Long) {
            commitAtPlayerPosition(DispatchReason.ITEM_SUBMIT_ACTIVE)
        }

        override fun onBeforeSubmitItem(item: PlayerEngineItem, position: Long) {
            commitAtPlayerPosition(DispatchReason.ITEM_SUBMIT_PAUSED)
        }

        override fun onBeforeSeekToPosition(
            positionFrom: Long,
            positionTo: Long,
            seekItem: PlayerEngineItem?
        ) {
            // The span ends at positionFrom, the point before the jump, so the skipped range is
            // never counted. The new draft then starts at positionTo.
            commitIfActive(positionFrom, DispatchReason.SEEK)

            if (seekItem != null && player.state in ACTIVE_STATES) {
                beginDraft(seekItem, positionTo, player.playbackRate)
                startPeriodic()
                logDebug { "Enabled periodic dispatch: activated by seek" }
            }
        }

        // The committed span keeps the speed recorded in the old draft. The new draft records
        // player.playbackRate as read at this moment.
        override fun onPlaybackRateChanged(oldRate: Float, newRate: Float) {
            val activePosition = player.position
            commitIfActive(activePosition, DispatchReason.SPEED_CHANGE)

            val activeItem = player.currentItem
            if (activeItem != null && player.state in ACTIVE_STATES) {
                beginDraft(activeItem, activePosition, player.playbackRate)
                startPeriodic()

                logDebug { "Enabled periodic dispatch: activated by speed change" }
            }
        }

        override fun onStateChanged(
            state: PlayerState,
            previousState: PlayerState?,
            item: PlayerEngineItem?
        ) {
            when {
                // This also matches a null previousState, because null is never in ACTIVE_STATES.
                // Moving between PLAYING and PLAYING_BUFFERING matches no branch, so the current
                // draft simply continues.
                previousState !in ACTIVE_STATES && state in ACTIVE_STATES -> {
                    if (item != null) {
                        beginDraft(item, player.position, player.playbackRate)
                        startPeriodic()
                        logDebug { "Enabled periodic dispatch: activated by state change" }
                    }
                }

                previousState in ACTIVE_STATES && state == PlayerState.ERROR ->
                    commitReport(player.position, DispatchReason.ERROR)

                previousState in ACTIVE_STATES && state == PlayerState.PAUSED ->
                    commitReport(player.position, DispatchReason.PAUSE)

                // The IDLE case uses the last position reported by onProgressChanged, not the
                // player's current position.
                previousState in ACTIVE_STATES && state == PlayerState.IDLE ->
                    commitReport(lastPosition.get(), DispatchReason.STOP)

                previousState in ACTIVE_STATES && state == PlayerState.ENDED ->
                    commitReport(player.position, DispatchReason.END)

                previousState in ACTIVE_STATES && state == PlayerState.NONE ->
                    commitReport(player.position, DispatchReason.DESTROY)

                previousState in ACTIVE_STATES && state == PlayerState.BUFFERING ->
                    commitReport(player.position, DispatchReason.BUFFERING)
            }
        }
    }

    /**
     * This block must follow the playerEngineListener declaration. Property initializers run in
     * order, and registering earlier would pass an uninitialized listener.
     */
    init {
        registerListener()

        if (player.state in ACTIVE_STATES) {
            val currentItem = player.currentItem
            if (draft == null && currentItem != null) {
                beginDraft(currentItem, player.position, player.playbackRate)
            }

            // player is already playing on first load-up: start tracking right away
            logDebug { "Immediately starting periodic report tracking" }
            startPeriodic()

            logDebug { "Enabled periodic dispatch: activated by initial load-up" }
        }
    }

    /**
     * Submit an immediate report if the draft already exists.
     */
    private fun commitReport(position: Long, reason: DispatchReason) {
        // Runs before the draft check, so periodic dispatch is disabled for these reasons even
        // when no draft exists.
        handleTrigger(reason)

        val active = draft
        if (active == null) {
            logWarning { "No report draft to commit: $reason" }
            return
        }

        logDebug { "Committing report (%s): $reason".format(active.item.hashCode()) }

        // Example: start 5_000 and position 5_800 give 800 < 1_000, so the span is only logged. A
        // position before the start also gives a negative span and is dropped.
        if (position - active.startPosition >= MIN_DETECT_ALTER_MS) {
            val dispatchInfo = ReportDispatchInfo(
                item = active.item,
                collectedAtMillis = System.currentTimeMillis(),
                startPositionMillis = active.startPosition,
                stopPositionMillis = position,
                speed = active.speed,
                dispatchReason = reason
            )
            logDebug { "Report dispatch content: $dispatchInfo" }
            reportChannel.trySend(dispatchInfo)
        } else {
            logInfo {
                "Report duration is less than min threshold (${MIN_DETECT_ALTER_MS}): ${active.startPosition} -> $position"
            }
        }

        // The draft is cleared whether or not a report was sent, so each draft is committed at
        // most once. A later commit without a new draft only logs a warning.
        draft = null
    }

    /**
     * When the player is not active, any earlier pause, stop or error commit has already consumed
     * the draft, so nothing is committed here.
     */
    private fun commitIfActive(position: Long, reason: DispatchReason) {
        if (player.state in ACTIVE_STATES) commitReport(position, reason)
    }

    private fun disablePeriodic() {
        periodicEnabled.set(false)
        logDebug { "Disabled periodic dispatch" }
    }
    private fun startPeriodic() {
        periodicEnabled.set(true)
    }

    private fun commitAtPlayerPosition(reason: DispatchReason) {
        commitIfActive(player.position, reason)
    }

    /**
     * The new draft starts at the same position the report ended at, so consecutive periodic
     * reports join end to end.
     */
    private fun handlePeriodicUpdate(
        position: Long,
        currentItem: PlayerEngineItem?,
    ) {
        commitReport(position, DispatchReason.PERIODIC_UPDATE)
        if (currentItem == null) {
            logWarning { "No active player item detected on periodic update" }
            return
        }
        beginDraft(currentItem, position, player.playbackRate)
    }

    private fun beginDraft(item: PlayerEngineItem, position: Long, speed: Float) {
        logDebug { "Preparing report draft: $position (%s)".format(item.hashCode()) }
        draft = ReportDraft(
            item = item,
            startPosition = position,
            speed = speed
        )
    }

    private fun registerListener() {
        player.addListener(playerEngineListener)
    }

    /**
     * For SEEK and SPEED_CHANGE, the listener turns periodic dispatch back on after starting the
     * next draft. PERIODIC_UPDATE and any other reason fall to the else branch and leave the flag
     * unchanged.
     */
    private fun handleTrigger(reason: DispatchReason) {
        when(reason) {
            DispatchReason.PAUSE,
            DispatchReason.STOP,
            DispatchReason.END,
            DispatchReason.ERROR,
            DispatchReason.ITEM_SUBMIT_ACTIVE,
                DispatchReason.ITEM_SUBMIT_PAUSED,
            DispatchReason.DESTROY,
            DispatchReason.BUFFERING,
            DispatchReason.SEEK,
            DispatchReason.SPEED_CHANGE
            -> disablePeriodic()
            else -> Unit
        }
    }

    companion object {
        /**
         * Minimum span in milliseconds that a report must cover to be dispatched.
         */
        private const val MIN_DETECT_ALTER_MS = 1000L

        /**
         * Progress span in milliseconds (30 000) after which an active draft is committed as a
         * periodic update.
         */
        const val MIN_DETECT_SYNC_MS = 30 * 1000L

        /**
         * States treated as actively tracked playback.
         */
        private val ACTIVE_STATES = arrayOf(
            PlayerState.PLAYING,
            PlayerState.PLAYING_BUFFERING,
        )
    }
}

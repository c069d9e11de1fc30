/*
 * Turns player engine callbacks into two StateFlows: one carries position and duration samples,
 * and the other carries a coarse PlayerState with the current item and a mapped error. Callers
 * push raw engine values through emitProgress, emitStateUpdate or emitIdle. resolveState picks the
 * state from the first rule that matches, and toPlaybackError sorts the exception by its cause
 * chain. Because StateFlows conflate, collectors see only the latest value, and a failed emit is
 * logged instead of thrown.
 */
package app.playback2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.media.PlayerEngineItem
import app.media.PlayerEnginePlaybackProgress
import app.media.PlayerState
import app.media.PlayerStateHolder
import app.player.interactor.PlaybackFlows
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import api.error.ApiError
import api.error.NetworkError
import app.player.PlaybackError2
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.flow.filterNotNull
import logging.logError

class PlaybackStateReporter : PlaybackFlows {
    /**
     * Starts as null, so a position read before any progress gets 0 rather than waiting; the
     * progress collectors skip nulls.
     */
    private val playbackEvents = MutableStateFlow<PlayerEnginePlaybackProgress?>(null)
    /**
     * Starts with NONE and no item, the same value emitIdle pushes, so a collector sees that until
     * the first real state update.
     */
    private val progressState = MutableStateFlow<PlayerStateHolder>(
        PlayerStateHolder(PlayerState.NONE, item = null)
    )

    override val events: Flow<PlayerEnginePlaybackProgress?> = playbackEvents
    /**
     * The flow holds a non-null type, so filterNotNull drops nothing here; it only exposes the
     * state as a plain Flow.
     */
    override val progressUpdates = progressState.filterNotNull()

    fun emitProgress(
        currentPositionMillis: Long,
        totalDurationMillis: Long,
        currentItem: PlayerEngineItem?,
        skipPropagation: Boolean,
    ) {
        // A failed emit is logged and that sample is dropped, so the caller never gets an
        // exception.
        runCatching {
            playbackEvents.tryEmit(
                PlayerEnginePlaybackProgress(
                    currentItem,
                    currentPositionMillis,
                    totalDurationMillis,
                    skipPropagation
                )
            )
        }.onFailure { logError(it) { "Unable to send playback progress update" } }
    }

    fun emitIdle() {
        emitState(PlayerStateHolder(PlayerState.NONE, item = null))
    }

    fun emitStateUpdate(
        item: PlayerEngineItem?,
        exoState: Int,
        playRequested: Boolean,
        isPlaying: Boolean,
        isLoading: Boolean,
        isPreparing: Boolean,
        error: ExoPlaybackException?,
    ) {
        val state = resolveState(
            exoState = exoState,
            isLoading = isLoading,
            isPlaying = isPlaying,
            isPreparing = isPreparing,
            playRequested = playRequested,
            error = error
        )
        // The error is used twice, for both the state and the mapped error, so ERROR always comes
        // with a non-null mapped error and every other state with null.
        emitState(
            PlayerStateHolder(
                state = state,
                item = item,
                error = error.toPlaybackError()
            )
        )
    }

    private fun emitState(state: PlayerStateHolder) {
        runCatching {
            progressState.tryEmit(state)
        }.onFailure {
            logError(it) { "Unable to send playback state update" }
        }
    }

    private fun resolveState(
        exoState: Int,
        isLoading: Boolean,
        isPlaying: Boolean,
        isPreparing: Boolean,
        playRequested: Boolean,
        error: ExoPlaybackException?,
    ): PlayerState = when {
        // Rules are checked top to bottom, so an error overrides every engine state and IDLE
        // overrides all the flags.
        error != null -> PlayerState.ERROR
        exoState == STATE_IDLE -> PlayerState.IDLE
        // In READY or BUFFERING, preparing wins over the playback flags: for example, exoState 2,
        // isPreparing true and playRequested false give PREPARING_PAUSED even while loading.
        exoState in loadingStates && isPreparing && playRequested -> PlayerState.PREPARING_PLAYBACK
        exoState in loadingStates && isPreparing && !playRequested -> PlayerState.PREPARING_PAUSED
        // A requested play that has not started yet already counts as playing. For example,
        // exoState 3, isPlaying false, playRequested true and isLoading false give PLAYING.
        exoState in loadingStates && (isPlaying || playRequested) && isLoading -> PlayerState.PLAYING_BUFFERING
        exoState in loadingStates && (isPlaying || playRequested) && !isLoading -> PlayerState.PLAYING
        // Any non-idle state that is loading lands here, so exoState 4 with isLoading true gives
        // BUFFERING, not ENDED.
        exoState == STATE_BUFFERING || isLoading -> PlayerState.BUFFERING
        exoState == STATE_ENDED -> PlayerState.ENDED
        exoState == STATE_READY && !playRequested -> PlayerState.PAUSED
        else -> PlayerState.NONE
    }

    /**
     * A null exception maps to null, and every non-null one maps to a non-null error.
     */
    private fun ExoPlaybackException?.toPlaybackError(): PlaybackError2? = this?.let { error ->
        val cause = error.cause
        when {
            // Only the direct cause is checked for a bad HTTP response, and its response code and
            // message are passed on.
            cause is HttpDataSource.InvalidResponseCodeException -> ApiError(
                cause.responseCode,
                cause.responseMessage
            )
            // Socket and TLS exceptions are matched one level deeper, on the cause's own cause. A
            // direct UnknownHostException cause therefore falls through to the generic
            // PlaybackError2.
            cause?.cause is SSLException
                    || cause?.cause is UnknownHostException
                    || cause?.cause is ProtocolException
                    || cause?.cause is SocketTimeoutException
                    || cause?.cause is SocketException -> NetworkError(
                "Playback network failure",
                error
            )
            else -> PlaybackError2(error.message, error)
        }
    }

    companion object {

        // Player state values as reported by the player engine
        private const val STATE_IDLE = 1
        private const val STATE_BUFFERING = 2
        private const val STATE_READY = 3
        private const val STATE_ENDED = 4

        /**
         * These are the two engine states in which resolveState looks at the preparing and playing
         * flags; in runs a contains check over them.
         */
        private val loadingStates = intArrayOf(
            STATE_READY,
            STATE_BUFFERING,
        ).toTypedArray()
    }
}

package app.playback2

import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import app.io.ByteSink
import engine.CoverLoader
import logging.logDebug
import logging.logError
import logging.logInfo
import logging.logVerbose
import app.media.AudioContentType
import app.media.SourceMode
import app.media.PlayerEngineItem
import app.media.SourceType
import app.player.interactor.PlaybackFlows
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.AssetDataSource
import com.google.android.exoplayer2.upstream.ContentDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import decrypt.DecryptingDataSource.DecryptingDataSourceFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient

/**
 * A playback handler implementation backed by ExoPlayer.
 *
 * This component is responsible for:
 * - Managing [SimpleExoPlayer] lifecycle and configuration.
 * - Handling playback of local, encrypted, and remote audio sources.
 * - Synchronizing playback state with [PlaybackFlows] and [MediaSessionCompat].
 * - Managing playback progression and metadata resolution.
 *
 * ### Lifecycle
 * The handler must be explicitly controlled via:
 * - [play] to start playback
 * - [pause] / [resume] / [stop] for transport control
 * - [release] to tear down resources
 *
 * The underlying player and media session are created through
 * [PlayerRuntimeHolder] and released on [release].
 *
 * ### Threading
 * Internal operations run in coroutines on [Dispatchers.Main].
 *
 * @property context Application context used for player and session creation.
 * @property okHttpClient Underlying HTTP stack used for remote streaming.
 * @property imageLoader Image loader used to resolve album artwork.
 */
class ExoPlayerPlaybackHandler(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val imageLoader: CoverLoader
) {

    companion object {
        /** Pre-built metadata to avoid additional allocations */
        private val METADATA_EMPTY: MediaMetadataCompat = MediaMetadataCompat.Builder().build()

        /** Supported active playback states */
        private val activeStates = arrayOf(
            Player.STATE_READY, Player.STATE_BUFFERING
        )
    }

    // ================================================================
    // Runtime
    // ================================================================

    /**
     * Holder responsible for the lifecycle of the underlying
     * [SimpleExoPlayer] and associated [MediaSessionCompat] instances.
     */
    private val runtime = PlayerRuntimeHolder(
        onInit = {
            onInitPlayerRuntime()
        }, onRelease = {
            onReleasePlayerRuntime()
        }
    )

    /** Active playback job paired with its source item */
    private var currentJob: PlaybackJob? = null

    /** Parent job of the coroutines launched by this handler */
    private val parentJob = SupervisorJob()

    /** Job responsible for loading and applying metadata artwork */
    private var coverJob: Job? = null

    /** Job used for polling playback position updates */
    private var playbackJob: Job? = null

    /** Cached metadata to prevent redundant processing */
    private var metadataHolder: MetaDataHolder? = null

    /** Adapter responsible for emitting playback flows */
    private val stateReporter = PlaybackStateReporter()

    /** Declared content type hint */
    private var contentType: AudioContentType? = null

    /** Current playback speed multiplier */
    private var playbackSpeed: Float = 1f

    /** Desired wake lock configuration */
    private var wakeMode: SourceMode = SourceMode.NONE

    /** Resolved wake mode, initialized to the default [wakeMode]. */
    private var resolvedWakeMode = wakeMode

    /**
     * Callback invoked for progress reporting.
     */
    private val onProgress: (
        currentDuration: Long,
        totalDuration: Long,
        item: PlayerEngineItem?,
        playing: Boolean
    ) -> Unit = { currentDuration, totalDuration, item, playing ->
        stateReporter.emitProgress(currentDuration, totalDuration, item, playing)
    }

    /**
     * Listener for all player state updates.
     */
    private val playerListener = PlayerEventListener()

    // ================================================================
    // Public Accessors
    // ================================================================

    /**
     * Returns the internal [MediaSessionCompat] instance.
     */
    fun getMediaSessionCompat(): MediaSessionCompat = runtime.mediaSession

    /** Returns the current playback speed multiplier */
    fun getPlaybackSpeed(): Float = playbackSpeed

    /** Exposes playback flow adapters for observation */
    fun getPlaybackFlows(): PlaybackFlows = stateReporter

    // ================================================================
    // Playback Control
    // ================================================================

    /**
     * Pauses all active playback jobs and halts execution.
     */
    fun pause() {
        logInfo {
            "Pausing playback ${getCurrentItem()?.compositeId()}"
        }
        // Cancel the pending preparation first; otherwise its coroutine could still set
        // playWhenReady to true after this pause.
        currentJob?.cancel()
        player.playWhenReady = false
    }

    /**
     * Resumes playback for the currently active item without
     * modifying stream selection.
     */
    fun resume() {
        logInfo {
            "Resuming playback ${getCurrentItem()?.compositeId()}"
        }
        player.playWhenReady = true
    }

    /**
     * Seeks to a specific position within the active media stream.
     *
     * @param positionMs Target position in milliseconds.
     */
    fun seekTo(positionMs: Long) {
        logInfo {
            "Seeking to position: $positionMs (${getCurrentItem()?.compositeId()})"
        }
        player.seekTo(positionMs)
    }

    /**
     * Updates the preferred content type (MUSIC vs SPEECH).
     *
     * Applies the matching audio attributes to the player.
     */
    fun setContentType(contentType: AudioContentType) {
        // Applied before it is stored. At submit time an item's own content type still takes
        // precedence over this one.
        applyContentType(player, contentType)
        this.contentType = contentType
    }

    /**
     * Assigns the desired wake mode, applied when the player
     * runtime is initialized.
     */
    fun setWakeMode(wakeMode: SourceMode) {
        // Takes effect only when the runtime next creates a player (or per item when the mode is
        // AUTO). A player that already exists keeps its current wake mode.
        this@ExoPlayerPlaybackHandler.wakeMode = wakeMode
    }

    /**
     * Updates the playback speed and applies it to the player.
     */
    fun setPlaybackSpeed(value: Float) {
        // Stored so that a player created later by the runtime starts at the same speed.
        playbackSpeed = value
        applyPlaybackSpeedToPlayer(value)
    }

    /**
     * Halts playback and deactivates the media session.
     *
     * @param reset Passed to the player's stop call.
     */
    fun stop(reset: Boolean) {
        logInfo { "Stopping playback, reset: $reset" }
        currentJob?.cancel()
        // The pending job is cancelled first so it cannot re-enable playback or reactivate the
        // session after stopping.
        player.stop(reset)
        getMediaSessionCompat().isActive = false
    }

    /**
     * Releases all associated resources including:
     * - Jobs
     * - Media session
     * - ExoPlayer instance
     */
    fun release() {
        logDebug { "Initiating player runtime disposal" }
        // Jobs are cancelled before the runtime is released, so the polling loop and cover load
        // stop before the player goes away.
        currentJob?.cancel()
        coverJob?.cancel()
        playbackJob?.cancel()
        runtime.release()
    }

    /**
     * Resets playback position to zero and restarts playback.
     */
    fun resetPlayback() {
        logInfo { "Resetting playback" }
        // Playback restarts whatever the caller asked for in playWhenReady.
        player.seekTo(0L)
        player.playWhenReady = true
    }

    // ================================================================
    // Player Access
    // ================================================================

    /**
     * Returns the active [SimpleExoPlayer] instance.
     *
     * Initializes it if necessary.
     */
    private val player: SimpleExoPlayer
        get() = runtime.player

    /** Returns the connector bound to the media session. */
    private val mediaSessionConnector: MediaSessionConnector
        get() = runtime.mediaSessionConnector

    /**
     * Returns the active [PlayerEngineItem] currently being processed.
     */
    private fun getCurrentItem(): PlayerEngineItem? = player.currentItem()

    /**
     * Returns the best available duration:
     * - Actual duration when known
     * - Requested duration as fallback
     */
    private fun getBestDuration(): Long {
        return resolveDuration()
    }

    private fun resolveDuration(): Long {
        // ExoPlayer reports a negative duration while it is unknown. Then a positive duration
        // declared on the item is used, and -1 otherwise.
        if (player.duration >= 0L) {
            return player.duration
        }
        // An item duration of 0 counts as unknown.
        if ((getCurrentItem()?.durationHint ?: -1L) > 0L) {
            return getCurrentItem()?.durationHint ?: -1L
        }
        return -1L
    }

    // ================================================================
    // Playback Submission (Core Entry Point)
    // ================================================================

    /**
     * Submits a new [item] for playback.
     *
     * Handles:
     * - Deduplication of active items
     * - Routing by [SourceType]
     * - Stream configuration and media preparation
     *
     * @param item The item to play.
     * @param startPositionMs Initial seek position before playback begins.
     * @param playWhenReady Whether playback should start immediately.
     * @param decryptorFactory Byte-sink to decrypt encrypted local-sources.
     */
    fun play(
        item: PlayerEngineItem,
        startPositionMs: Long,
        playWhenReady: Boolean,
        decryptorFactory: ByteSink.Factory?
    ) {
        logInfo { "Requested playback for item ${item.compositeId()}" }
        // Cancelling first makes the job inactive, so getCurrentItem below falls back to the item
        // tagged on the player's current media item.
        currentJob?.cancel()

        // Prevent re-processing of the same active item
        if (getCurrentItem()?.let { it.compositeId() == item.compositeId() } == true &&
            player.playerError == null &&
            player.playbackState != Player.STATE_IDLE
        ) {
            logDebug { "Playback item is already active" }
            // Acts only when the same item is stopped, stalled or not meant to play. A request for
            // an item that is already playing or loading is ignored.
            if ((!player.isPlaying && !player.isLoading) || !player.playWhenReady) {
                // When the duration is unknown, getBestDuration returns -1 and any position
                // passes, so the item restarts from zero. resetPlayback starts playback even when
                // playWhenReady is false.
                if (player.currentPosition >= getBestDuration()) {
                    resetPlayback()
                } else if (playWhenReady) {
                    resume()
                }
            } else {
                logDebug { "Skipping playback request" }
            }
        } else {
            when (item.type) {
                SourceType.LOCAL_UNENCRYPTED -> {
                    playLocalFile(
                        item = item, startPositionMs = startPositionMs, playWhenReady = playWhenReady
                    )
                }

                SourceType.ONLINE -> {
                    playRemoteStream(
                        item = item, startPositionMs = startPositionMs, playWhenReady = playWhenReady
                    )
                }

                SourceType.LOCAL_ENCRYPTED -> {
                    if (decryptorFactory == null) {
                        logError { "No Decryptor factory specified for ${SourceType.LOCAL_ENCRYPTED} item" }
                        // The previous job was already cancelled above, so a missing factory
                        // leaves no preparation running.
                        throw IllegalArgumentException("Decryptor factory should be specified for ${SourceType.LOCAL_ENCRYPTED} item type")
                    }
                    playEncryptedLocal(
                        item = item,
                        startPositionMs = startPositionMs,
                        playWhenReady = playWhenReady,
                        decryptorFactory = decryptorFactory
                    )
                }
            }
        }
    }

    // ================================================================
    // Internal Playback Implementations
    // ================================================================

    /**
     * Plays a local unencrypted file using a data source chosen by URI scheme.
     */
    private fun playLocalFile(
        item: PlayerEngineItem, startPositionMs: Long, playWhenReady: Boolean
    ) {
        logDebug { "Playing local file: ${item.uri}" }
        val source = createDataSourceFactory(uri = item.uri)
        val mediaSource =
            ProgressiveMediaSource.Factory(/* dataSourceFactory = */ source)
                .setTag(item).createMediaSource(item.uri)
        submitForPlayback(
            player = player,
            mediaSource = mediaSource,
            position = startPositionMs,
            item = item,
            playFlag = playWhenReady
        )
    }

    /**
     * Streams remote content using OkHttp.
     */
    private fun playRemoteStream(
        item: PlayerEngineItem, startPositionMs: Long, playWhenReady: Boolean
    ) {
        logDebug { "Playing remote stream: ${item.uri}" }
        val factory = DefaultDataSourceFactory(
            /* context = */ context,
            /* baseDataSourceFactory = */ OkHttpDataSourceFactory(okHttpClient, null)
        )
        val mediaSource = ProgressiveMediaSource.Factory(factory).setTag(item)
            .createMediaSource(item.uri)
        submitForPlayback(
            player = player,
            mediaSource = mediaSource,
            position = startPositionMs,
            item = item,
            playFlag = playWhenReady
        )
    }

    /**
     * Plays encrypted local content by wrapping a data-source
     * with a decrypting factory.
     */
    private fun playEncryptedLocal(
        item: PlayerEngineItem,
        startPositionMs: Long,
        playWhenReady: Boolean,
        decryptorFactory: ByteSink.Factory
    ) {
        logDebug { "Playing local encrypted file: ${item.uri}" }
        val decryptFactory = DecryptingDataSourceFactory(
            decryptorFactory,
            createDataSourceFactory(uri = item.uri)
        )
        val mediaSource = ProgressiveMediaSource.Factory(
            /* dataSourceFactory = */ decryptFactory
        ).setTag(item).createMediaSource(item.uri)
        submitForPlayback(
            player = player,
            mediaSource = mediaSource,
            position = startPositionMs,
            item = item,
            playFlag = playWhenReady
        )
    }

    /**
     * Centralized logic for preparing and submitting media sources.
     *
     * Handles:
     * - Player configuration
     * - Waiting for the duration
     * - Playback initialization
     */
    private fun submitForPlayback(
        player: SimpleExoPlayer,
        mediaSource: MediaSource,
        position: Long,
        item: PlayerEngineItem,
        playFlag: Boolean
    ) {
        // Each preparation runs in its own supervisor child of parentJob, so a failure here does
        // not cancel the polling or cover jobs.
        val job = CoroutineScope(SupervisorJob(parentJob) + Dispatchers.Main).launch {
            // Held false while the new source prepares, so nothing plays before the start position
            // is checked against the duration.
            player.playWhenReady = false
            applyContentType(
                player = player, contentType = item.contentType
            )
            // AUTO picks the wake mode per item from its source type. Other modes stay as they
            // were set when the runtime created the player.
            if (wakeMode == SourceMode.AUTO) {
                resolveItemWakeMode(item)?.let {
                    logVerbose { "Applying automatic wake mode for current item" }
                    player.setWakeMode(it)
                }
            }
            logVerbose { "Playback preparation, retrieving duration" }
            // Suspends until READY or ENDED, an error, or 15 s. A timeout returns null and
            // preparation continues, so the duration may still be unknown below.
            prepareAndWaitForDuration(
                maxDelay = 15000L, player = player, source = mediaSource, offset = position
            )

            logDebug { "Best available duration: ${getBestDuration()}" }
            val totalDuration = getBestDuration()
            // A start position at or beyond a known duration restarts from zero. For example, with
            // a duration of 180000, a start of 180000 or 200000 seeks to 0. An unknown (-1) or
            // zero duration skips this check.
            if (totalDuration in 1..position) {
                logVerbose { "Resetting initial position" }
                player.seekTo(0L)
            }
            if (playFlag) {
                logVerbose { "Initializing playback" }
                player.playWhenReady = true
            }
            // Activate the media session
            getMediaSessionCompat().isActive = true
        }
        // Runs on normal completion and on cancellation, so pause, stop or a new play request
        // still publishes a fresh state.
        job.invokeOnCompletion {
            syncPlaybackState()
        }
        // While this job is active, getCurrentItem returns null until the player holds this item.
        currentJob = PlaybackJob(
            job = job, item = item, shouldPlayWhenReady = playFlag
        )
    }

    // ================================================================
    // Utilities
    // ================================================================

    /** Applies resolved content type to player audio attributes */
    private fun applyContentType(player: SimpleExoPlayer, contentType: AudioContentType?) {
        // Fall back to the declared content type
        val resolvedContentType = contentType ?: this@ExoPlayerPlaybackHandler.contentType ?: return

        val contentTypeFlag = when (resolvedContentType) {
            AudioContentType.MUSIC -> C.CONTENT_TYPE_MUSIC
            AudioContentType.SPEECH -> C.CONTENT_TYPE_SPEECH
        }

        // Attributes are rebuilt only when the content type changes. Passing true lets the player
        // handle audio focus.
        if (player.audioAttributes.contentType != contentTypeFlag) {
            val audioAttributes = AudioAttributes.Builder().setContentType(contentTypeFlag)
                .setUsage(C.USAGE_MEDIA)

            player.setAudioAttributes(audioAttributes.build(), true)
        }
    }

    /** Applies the playback speed to the player */
    private fun applyPlaybackSpeedToPlayer(value: Float) {
        logInfo { "Changing playback speed: $value" }
        player.setPlaybackParameters(
            /* playbackParameters = */ PlaybackParameters(value)
        )
    }

    /**
     * Resolves the [PlayerEngineItem] associated with the current media item,
     * or null while an active job is preparing a different item.
     */
    private fun Player.currentItem(): PlayerEngineItem? {
        val activeItem = currentJob
            ?.takeIf { it.isActive() }
            ?.getItem()
        // The tag is the item set on the media source in the play paths; a source without a tag
        // yields null.
        val mediaItem =
            currentMediaItem?.playbackProperties?.tag as PlayerEngineItem?
        return if (activeItem == null || activeItem == mediaItem) mediaItem else null
    }

    /**
     * Creates a [DataSource.Factory] based on the URI scheme.
     */
    private fun createDataSourceFactory(uri: Uri): DataSource.Factory {
        // Any other scheme, including a missing one, is read as a plain file.
        return when (uri.scheme) {
            "content" -> wrapDataSourceFactory(ContentDataSource(context))
            "asset" -> wrapDataSourceFactory(AssetDataSource(context))
            "rawresource" -> wrapDataSourceFactory(RawResourceDataSource(context))
            else -> FileDataSource.Factory()
        }
    }

    /** Returns a factory that always hands out the given [dataSource]. */
    private fun wrapDataSourceFactory(dataSource: DataSource): DataSource.Factory =
        DataSource.Factory { dataSource }

    /**
     * Prepares [source] on [player] starting at [offset] and waits up to
     * [maxDelay] ms for the player to report its duration (-1 on error).
     */
    private suspend fun prepareAndWaitForDuration(
        maxDelay: Long, player: SimpleExoPlayer, source: MediaSource, offset: Long
    ): Long? {
        return withTimeoutOrNull(maxDelay) {
            suspendCancellableCoroutine<Long> { cont ->
                val listener = object : Player.EventListener {
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        // ENDED also resumes the wait, so a source that finishes during
                        // preparation does not wait for the timeout.
                        if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) {
                            player.removeListener(this)
                            // The callback can arrive after the timeout has cancelled the
                            // continuation; resuming it twice would throw.
                            if (cont.isActive) {
                                cont.resume(player.duration)
                            }
                        }
                    }

                    override fun onPlayerError(error: ExoPlaybackException) {
                        if (cont.isActive) {
                            cont.resume(-1L)
                        }
                    }
                }

                // Listener and cancellation cleanup are registered before prepare(), so a state
                // change raised during preparation is not missed.
                player.addListener(listener)
                cont.invokeOnCancellation {
                    player.removeListener(listener)
                }

                player.setMediaSource(source, offset)
                player.prepare()
            }
        }
    }

    // ================================================================
    // Internal State Management
    // ================================================================

    /** Synchronizes internal state with actual player state */
    private fun syncPlaybackState() {
        val currentPlaying = player.isPlaying
        // Also true while a preparation meant to play is still running, because submitForPlayback
        // keeps playWhenReady false until then.
        val playWhenReadyFlag = player.playWhenReady || currentJob?.isActiveAndPlaying() == true
        val playbackState = player.playbackState
        val isReady = playbackState in activeStates
        // Reported as playing only in READY or BUFFERING, and then only when the player is playing
        // or playback is intended.
        val playWhenReady = when {
            !isReady -> {
                false
            }

            currentPlaying -> {
                true
            }

            playWhenReadyFlag -> {
                true
            }

            else -> {
                false
            }
        }
        onProgress(
            player.currentPosition, getBestDuration(), getCurrentItem(), playWhenReady
        )
        stateReporter.emitStateUpdate(
            getCurrentItem(),
            playbackState,
            playWhenReadyFlag,
            currentPlaying,
            player.isLoading,
            currentJob?.isActive() == true,
            player.playerError
        )
    }

    /** Creates the player, media session and connector for the runtime */
    private fun onInitPlayerRuntime(): PlayerResources {
        val newPlayerInstance = SimpleExoPlayer.Builder(this@ExoPlayerPlaybackHandler.context).build()

        // Update audio focus behaviour
        newPlayerInstance.setAudioAttributes(AudioAttributes.DEFAULT, true)

        // Initialize and configure a media session
        val mediaSession = MediaSessionCompat(context, context.packageName)
        val mediaSessionConnector =
            MediaSessionConnector(mediaSession)
        mediaSessionConnector.setPlayer(
            /* player = */ newPlayerInstance
        )
        mediaSessionConnector.setControlDispatcher(DefaultControlDispatcher())
        // ACTION_STOP | ACTION_PAUSE | ACTION_PLAY | ACTION_SEEK_TO
        mediaSessionConnector.setEnabledPlaybackActions(263L)
        mediaSessionConnector.setMediaMetadataProvider { player ->
            player.currentItem()?.let {
                resolveMetadata(
                    it
                )
            } ?: METADATA_EMPTY
        }

        imageLoader.attach(context)

        // Apply the initial playback speed.
        logVerbose { "Default player speed: $playbackSpeed" }
        newPlayerInstance.setPlaybackParameters(
            /* playbackParameters = */ PlaybackParameters(
                playbackSpeed
            )
        )

        // Listen for playback-related updates
        newPlayerInstance.addListener(
            /* listener = */ playerListener
        )
        val defaultWakeMode = resolveWakeMode(
            mode = wakeMode
        )
        // AUTO resolves to null here because no callback is given, so the player keeps its default
        // wake mode until an item applies its own.
        if (defaultWakeMode != null) {
            newPlayerInstance.setWakeMode(defaultWakeMode)
        }

        // Cancelling any earlier poller keeps a re-created runtime from running two progress
        // loops.
        playbackJob?.cancel()
        playbackJob = CoroutineScope(SupervisorJob(parentJob) + Dispatchers.Main).launch {
            // Emits progress about ten times per second for as long as an item resolves, always
            // with playing reported as false.
            while (isActive) {
                val item = getCurrentItem()
                if (item != null) {
                    onProgress(
                        newPlayerInstance.currentPosition, getBestDuration(), item, false
                    )
                }
                delay(100L)
            }
        }

        return PlayerResources(
            player = newPlayerInstance,
            mediaSession = mediaSession,
            mediaSessionConnector = mediaSessionConnector,
            imageLoader = imageLoader,
            eventListener = playerListener
        )
    }

    /** Emits idle state after player release */
    private fun onReleasePlayerRuntime() {
        logVerbose { "Dispatching release" }
        stateReporter.emitIdle()
    }

    // ================================================================
    // Metadata Handling
    // ================================================================

    /**
     * Holder for cached metadata to prevent
     * recomputation between emissions.
     *
     * @property itemCompositeId Stable identifier for the item.
     * @property mediaMetadata Precomputed metadata.
     */
    private data class MetaDataHolder(
        val itemCompositeId: Int, var mediaMetadata: MediaMetadataCompat
    )

    /**
     * Represents an active playback job bound to a specific item.
     */
    private class PlaybackJob(
        private val job: Job, private val item: PlayerEngineItem, private val shouldPlayWhenReady: Boolean
    ) {
        /**
         * The intent to play counts only while the preparation job is still active.
         */
        fun isActiveAndPlaying(): Boolean = job.isActive && shouldPlayWhenReady
        fun isActive() = job.isActive
        fun cancel() = job.cancel()
        fun getItem() = item
    }

    /** Identifier used to compare items */
    private fun PlayerEngineItem.compositeId(): Int = hashCode()

    /**
     * Fetches a custom image from a uri (local or remote) if
     * available.
     */
    private fun fetchCover(currentMetadata: MetaDataHolder, item: PlayerEngineItem) {
        logDebug {
            "Fetching cover for item: ${
                item.compositeId()
            }"
        }
        // An item without an art URI launches nothing and leaves any earlier cover job running.
        val uri = item.metaData
            ?.artUri
            ?: return
        // Only the most recent cover request may finish; an earlier one is cancelled.
        coverJob?.cancel()
        coverJob = CoroutineScope(SupervisorJob(parentJob) + Dispatchers.Main).launch {
            val image = imageLoader.getMetadataCover(uri)
            val newMetadata = MediaMetadataCompat.Builder(
                /* source = */ currentMetadata.mediaMetadata
            ).putBitmap(
                /* key = */ MediaMetadataCompat.METADATA_KEY_ART, /* bitmap = */ image
            ).putBitmap(
                /* key = */ MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                /* bitmap = */ image
            ).build()
            // The load may outlast a cancellation or an item change, so both are checked before
            // the result is applied.
            if (!isActive) {
                return@launch
            }
            // Get the current item
            val currentItem = getCurrentItem()
            // Verify the current item is the same as
            // the one that requested this cover image.
            if (currentItem == null || currentItem.compositeId() != item.compositeId()) {
                return@launch
            }
            // The item that requested this cover image is still active,
            // update the cached metadata with the new one.
            currentMetadata.mediaMetadata = newMetadata
            mediaSessionConnector.invalidateMediaSessionMetadata()
        }
    }

    /**
     * Resolves or retrieves cached metadata for the given item.
     *
     * If metadata is not cached, constructs it from [PlayerEngineItem.metaData].
     */
    private fun resolveMetadata(item: PlayerEngineItem): MediaMetadataCompat? {
        // The cache holds only an item whose cover is still loading or was fetched from artUri.
        // Items with inline art or no art are rebuilt on every call.
        return if (metadataHolder?.itemCompositeId == item.compositeId()) {
            metadataHolder?.mediaMetadata
        } else {
            val metadata = item.metaData
            metadata?.run {
                // Reached only when the item has metadata. With null metadata the result is null,
                // the provider falls back to METADATA_EMPTY, and the cache is left untouched.
                metadataHolder = null
                val metadataBuilder =
                    MediaMetadataCompat.Builder().putString(
                        /* key = */ MediaMetadataCompat.METADATA_KEY_TITLE,
                        /* value = */ title
                    ).putString(
                        /* key = */ MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
                        /* value = */ title
                    ).putString(
                        /* key = */ MediaMetadataCompat.METADATA_KEY_ARTIST,
                        /* value = */ artist
                    )

                val image = artImage
                if (image != null) {
                    metadataBuilder.putBitmap(
                        /* key = */ MediaMetadataCompat.METADATA_KEY_ART,
                        /* bitmap = */ image
                    ).putBitmap(
                        /* key = */ MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                        /* bitmap = */ image
                    )
                }

                val defaultMetadata = metadataBuilder.build()

                if (artImage == null && artUri != null) {
                    val holder = MetaDataHolder(
                        itemCompositeId = item.compositeId(),
                        mediaMetadata = defaultMetadata
                    )
                    // The metadata without art is returned now; the cover replaces it once loaded.
                    fetchCover(
                        currentMetadata = holder, item = item
                    )
                    metadataHolder = holder
                }

                defaultMetadata
            }
        }
    }

    /**
     * Resolves the player wake mode for the desired [SourceMode].
     */
    private fun resolveWakeMode(
        mode: SourceMode,
        onResolveAutomaticMode: (() -> Int?)? = null
    ): Int? {
        val wakeLockType = when (mode) {
            SourceMode.NONE -> C.WAKE_MODE_NONE
            SourceMode.LOCAL -> C.WAKE_MODE_LOCAL
            SourceMode.ONLINE -> C.WAKE_MODE_NETWORK
            SourceMode.AUTO -> onResolveAutomaticMode?.invoke()
        }

        return wakeLockType
    }

    /**
     * Resolves the player wake mode matching the source type of [item].
     */
    private fun resolveItemWakeMode(item: PlayerEngineItem?): Int? {
        return item?.type?.let {
            when (it) {
                SourceType.LOCAL_UNENCRYPTED, SourceType.LOCAL_ENCRYPTED -> C.WAKE_MODE_LOCAL
                SourceType.ONLINE -> C.WAKE_MODE_NETWORK
            }
        }
    }

    // ================================================================
    // Player Event Listener
    // ================================================================

    /**
     * Listener that bridges ExoPlayer callbacks into
     * handler state updates and reporting.
     */
    private inner class PlayerEventListener : Player.EventListener {
        private var lastState: Int? = null

        override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
            // On the first transition into ENDED while meant to play, the intent is cleared. A
            // later play() of the same item then restarts it through resetPlayback.
            if (playWhenReady && (lastState == null || state != lastState) && state == Player.STATE_ENDED) {
                logVerbose { "Resetting active playback state on playback end" }
                player.playWhenReady = false
            }
            lastState = state
            syncPlaybackState()
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            syncPlaybackState()
        }

        override fun onPositionDiscontinuity(reason: Int) {
            logVerbose {
                "Position discontinuity: $reason"
            }
            // Removal discontinuities emit no progress. Every other reason reports the new
            // position at once instead of waiting for the 100 ms poll.
            if (reason != Player.DISCONTINUITY_REASON_REMOVE) {
                onProgress(
                    player.currentPosition, getBestDuration(), player.currentItem(), false
                )
            } else {
                logVerbose {
                    "Skipping progress dispatch on discontinuity"
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            syncPlaybackState()
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            syncPlaybackState()
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            logVerbose {
                "Timeline changed: $reason"
            }
            // Only source updates trigger a resync, since they can change the reported duration.
            if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
                syncPlaybackState()
            }
            return
        }
    }

}

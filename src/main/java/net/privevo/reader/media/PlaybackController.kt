/*
 * Loads one audiobook at a time into a shared player engine and exposes its playback state,
 * positions and errors to the app. A borrowed book (full release) plays track by track, preferring
 * a downloaded encrypted file and otherwise an online signed stream; any other book plays a single
 * preview stream. Positions are kept in seconds across the whole release, and each engine item's
 * tag carries its track's release offset so per-item milliseconds can be turned back into release
 * seconds. Seeks and track loading run on a single-thread dispatcher or the main thread, while
 * LiveData and StateFlow fields carry results to observers. setCurrentBook has to load a book,
 * which also registers the engine listener, before the transport controls have tracks to work on.
 */
package net.privevo.reader.media

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.api.ApiResult
import app.io.ByteSink
import app.media.AudioContentType
import app.media.PlayerEngineItem
import app.media.PlayerEngineItemMetaData
import app.media.PlayerState
import app.media.SourceType
import app.model2.SignedStream
import app.player.PlaybackError2
import app.player.interactor.PlaybackListener
import stream.StreamType
import kotlin.reflect.KFunction0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.privevo.reader.BeatComponentsProvider
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.PrivevoApplication
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.Repository
import net.privevo.reader.data.Transform
import net.privevo.reader.data.db.entity.TrackItemEntity
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.PlaybackSpeedRate
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.SleepTimeState
import net.privevo.reader.data.model.Track
import net.privevo.reader.data.model.TrackTag
import net.privevo.reader.data.model.TrackWithOffset
import net.privevo.reader.utils.CommonUtils
import net.privevo.reader.utils.GeneralUtils
import net.privevo.reader.utils.SingleLiveEvent
import net.privevo.reader.view.PrivevoDialogMaterial
import java.io.File
import java.util.concurrent.Executors
import progress3.ProgressData
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * getInstance in the companion lazily creates one shared instance; the companion helpers reach the
 * controller through InjectorUtils.
 */
class PlaybackController {

    private val beatComponentsProvider = BeatComponentsProvider.defaultInstance()
    private val syncClient = beatComponentsProvider.syncClient
    val playerEngine = beatComponentsProvider.playerEngine
    private val beatService = beatComponentsProvider.beatService

    /**
     * Posted true once setCurrentBook has loaded a book and false by clearAudiobookMediaSession.
     */
    var serviceState = MutableLiveData<Boolean>()
    private val user = InjectorUtils.getCorelibWebservice().user

    /**
     * True when the repository reports the book as borrowed; it decides between per-track full
     * playback and the preview stream in getStream, seekTo, submitTrackStream and the ENDED
     * handling.
     */
    var isFullRelease = false
    /**
     * Set by submitTrackStream according to whether the item it builds comes from a downloaded
     * file or from the network.
     */
    var isLocalFile = false

    private val currentTrack = MutableLiveData<Track>()
    private val _isCurrentTrackPreview = MutableLiveData<Boolean>()
    val isCurrentTrackPreview: LiveData<Boolean> = _isCurrentTrackPreview
    /**
     * Track list of the loaded book; every next, previous, index and offset lookup is done by
     * tracksRepo against this list.
     */
    private var tracks: List<Track> = emptyList()

    private val tracksRepo = beatComponentsProvider.tracksRepository
    private val cryptoProvider = beatComponentsProvider.cryptoProvider
    private val playerItemsCache = hashMapOf<String, PlayerEngineItem>()

    private val repo: Repository = InjectorUtils.getCatalogRepository()

    var currentAudioBook: Book? = null

    /**
     * Last preview stream fetched; getPreviewStream reuses it only while its id equals the
     * requested release id.
     */
    private var releasePreview: SignedStream? = null

    /**
     * Release-wide duration and position in seconds; -1 means not known yet and is filtered out of
     * the LiveData below.
     */
    val totalDuration = MutableStateFlow(-1)
    val localProgress = MutableStateFlow(-1)

    fun getCurrentTrackLiveData() = currentTrack as LiveData<Track>

    /**
     * Observers see only non-negative values and only when the value changes, so the initial -1
     * never reaches them.
     */
    val progress = localProgress.filter { it >= 0 }.distinctUntilChanged().asLiveData()
    val duration = totalDuration.filter { it >= 0 }.distinctUntilChanged().asLiveData()

    val playbackError = SingleLiveEvent<PlaybackError>()

    private val apiClient = beatComponentsProvider.apiClient
    /**
     * One worker thread, so full-release starts and seeks submitted through it run one after
     * another in submission order.
     */
    private val playerActionsContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    val isPlaying = MutableLiveData<Boolean>()
    val requestState = MutableLiveData<RequestState>()

    /**
     * Track id marked by pauseAfterCurrentTrack; handleSleepTime pauses once the current track no
     * longer matches it, i.e. after playback has moved on.
     */
    var pauseAfterCurrentTrackId = ""
    /**
     * False after pause(); while false, each engine state change calls pause again so playback
     * cannot resume by itself. togglePlayback and playTrack set it back to true.
     */
    private var playByUser = true
    /**
     * Release position in seconds from the latest progress tick; fastForward, rewind and
     * rewindAfterPause compute their targets from it.
     */
    var resumePosition = 0

    private var currentTrackItemPosition: Int = 0
    /**
     * Milliseconds left in the current item at the latest progress tick, used for the
     * sleep-after-track countdown.
     */
    private var currentTrackTimeLeft = 0L
    /**
     * Set when a seek reached or passed the end; the next ENDED then resets to the start instead
     * of advancing to another track.
     */
    private var shouldRestartPlayback = false

    /**
     * Consumed by the next progress tick, which refreshes the notification once after a seek.
     */
    private var shouldUpdateMediaSessionMetadata = false

    private val applicationContext: Context = InjectorUtils.getContext()

    init {
        // The stored speed is applied to the engine only when it differs from the normal 100%
        // rate.
        if(PrivevoSettings.getPlaybackSpeedRate() != PlaybackSpeedRate.SPEED_100.playbackRate) handlePlaybackSpeed()
    }

    fun isOfflineMode(): Boolean {
        // A missing value counts as online.
        return InjectorUtils.getCorelibWebservice().isOfflineMode.value ?: false
    }

    private fun getStream(track: Track): SignedStream? {
        // A full release uses the track's own signed stream; otherwise the track is ignored and
        // the preview of the whole release is returned, with an empty id when no book is loaded.
        return if(isFullRelease) getFullStream(track) else getPreviewStream(currentAudioBook?.releaseId ?: "")
    }

    private fun getNextTrack(trackId: String): Track? {
        return tracksRepo.getNextTrackAfter(tracks, trackId)
    }

    /**
     * Starts the first track of the release at offset 0. A downloaded copy is used when present;
     * otherwise the network stream, and when neither gives an id nothing is submitted.
     */
    private fun playFullRelease(shouldPlay: Boolean = true){
        PrivevoApplication.appSessionScope.launch(playerActionsContext) {
            val track = tracksRepo.getFirstReleaseTrack(tracks) ?: return@launch
            val trackId = track.trackId ?: return@launch

            var isTrackPlaying = false

            // Prefer an already downloaded track over streaming
            if(tracksRepo.getLocalTrackReadyToPlay(trackId) != null){
                val localFullStream = getFullStreamOffline(track)
                if(localFullStream != null){
                    submitTrackStream(null, 0, localFullStream.trackId, 0, shouldPlay)
                    isTrackPlaying = true
                }
            }

            if(!isTrackPlaying){
                val stream = getStream(track)
                val streamId = stream?.id ?: return@launch
                submitTrackStream(stream, 0, streamId, 0, shouldPlay)
            }
        }
    }

    private fun getFullStream(track: Track): SignedStream? {
        // A fetched stream is stored on the Track so later calls for the same track skip the
        // request. An Error result posts PLAYBACK_ERROR_STREAM and returns null; a missing trackId
        // also returns null.
        var signedStream = track.stream

        if(signedStream == null){
            val trackId = track.trackId ?: return null
            val result = apiClient.getStreamOfType(StreamType.ONLINE, trackId)

            if(result is ApiResult.Success) {
                signedStream = result.value
                track.stream = signedStream
            } else if(result is ApiResult.Error)
                playbackError.postValue(PlaybackError.PLAYBACK_ERROR_STREAM)
        }
        return signedStream
    }

    private fun getFullStreamOffline(track: Track): TrackItemEntity? {
        val localTrackDir = tracksRepo.getLocalTrackReadyToPlay(track.trackId ?: "")
        isLocalFile = true
        return localTrackDir
    }

    private fun getPreviousTrack(trackId: String): Track? {
        return tracksRepo.getTrackBefore(tracks, trackId)
    }

    private fun getTrackIndex(trackId: String): Int {
        return tracksRepo.getTrackIndex(tracks, trackId)
    }

    private fun isItemTrackPreview(item: PlayerEngineItem?): Boolean {
        return TrackTag.from(item?.tag)?.isPreview ?: false
    }

    private fun isLocalTrackReady(trackId: String): Boolean {
        return tracksRepo.getLocalTrackReadyToPlay(trackId) != null
    }

    /**
     * Builds the engine item. OFFLINE points at the local encrypted file and tags it with the
     * track id; other types parse the signed stream URL and tag it with the stream id. The tag
     * also records total release duration in ms, e.g. totalDuration 3600 gives 3,600,000.
     */
    private fun getPlayerEngineItem(signedStream: SignedStream?, trackId: String, durationHint: Long, position: Int, type: Type, localTrack: TrackItemEntity? = null): PlayerEngineItem {
        val duration = totalDuration.value
        val isPreview = type == Type.PREVIEW
        val sourceType: SourceType = when (type) {
            Type.OFFLINE -> SourceType.LOCAL_ENCRYPTED
            else -> SourceType.ONLINE
        }
        val uri: Uri = when (type) {
            Type.OFFLINE -> {
                val localFile = File(localTrack?.localFilePath ?: "")
                Uri.fromFile(localFile)
            }
            else -> {
                Uri.parse(signedStream?.url)
            }
        }
        val contentType =  AudioContentType.SPEECH
        val streamId = when (type) {
            Type.OFFLINE -> { trackId }
            else -> { signedStream?.id ?: "" }
        }
        // position is the track's offset within the release; a preview is one continuous stream,
        // so its offset is 0.
        val trackTag  = TrackTag(streamId, if (isPreview) 0 else position, duration * 1000, isPreview)
        val metaData = PlayerEngineItemMetaData(
            currentAudioBook?.title,
            currentAudioBook?.authorsString,
            currentAudioBook?.coverImage?.url?.let { Uri.parse(it) }
        )
        return PlayerEngineItem(sourceType, uri, durationHint, metaData, contentType, trackTag)
    }

    /**
     * A cached stream is reused when its id matches; otherwise a request is made. A failed request
     * leaves the cache as it was and returns null.
     */
    private fun getPreviewStream(releaseId: String): SignedStream? {
        var stream = releasePreview
        if (stream != null && stream.id == releaseId) return stream

        val result = apiClient.getReleasePreviewStream(releaseId)
        if(result is ApiResult.Success)
            stream = result.value
        else if(result is ApiResult.Error)
            stream = null

        if(stream != null)
            releasePreview = stream

        return stream
    }

    /**
     * Loads a track, local file first, then network when online, otherwise posts
     * PLAYBACK_ERROR_DOWNLOAD_NOT_COMPLETE. position -1 means start at offset.trackOffset, or 0
     * without an offset; an explicit position wins. It plays when shouldPlay is set or a position
     * is given; otherwise it keeps whatever active state the engine had, so a seek while paused
     * stays paused.
     */
    private suspend fun handleTrackStream(track: Track, position: Int = -1, offset: TrackWithOffset? = null, shouldPlay: Boolean = false) {
        currentTrack.postValue(track)
        val trackId = track.trackId ?: return

        if(isLocalTrackReady(trackId)){
            val pairTrackOffset = tracksRepo.getLocalTrackReadyToPlay(track.trackId ?: return) to offset?.trackOffset
            val localTrack = pairTrackOffset.first ?: return

            val localTrackTrackId = localTrack.trackId ?: return
            val offsetTrack = tracksRepo.getReleaseOffsetForTrack(tracks, localTrackTrackId)
            // Example: position -1 with trackOffset 75 starts 75 seconds into the track; position
            // 0 starts at its beginning.
            val trackAudioStartOffset = if(position == -1) pairTrackOffset.second ?: 0 else position
            submitTrackStream(null, offsetTrack, localTrackTrackId, trackAudioStartOffset, if (!shouldPlay && position == -1) playbackActiveStates.contains(playerEngine.state) else true)

        } else if(!isOfflineMode()){
            val pairStreamOffset = getStream(track) to offset?.trackOffset
            val stream = pairStreamOffset.first ?: return
            val streamId = stream.id ?: return
            val offsetTrack = tracksRepo.getReleaseOffsetForTrack(tracks, streamId)
            val trackAudioStartOffset = if(position == -1) pairStreamOffset.second ?: 0 else position
            submitTrackStream(stream, offsetTrack, streamId, trackAudioStartOffset, if (!shouldPlay && position == -1) playbackActiveStates.contains(playerEngine.state) else true)

        } else playbackError.postValue(PlaybackError.PLAYBACK_ERROR_DOWNLOAD_NOT_COMPLETE)
    }

    /**
     * Returns 0 when no track is current.
     */
    fun getCurrentTrackPosition(): Int {
        return getTrackIndex(currentTrack.value?.trackId ?: return 0)
    }

    private fun setActiveRelease(book: Book?) {
        beatService.activeRelease.postValue(book)
    }

    fun setService(playbackService: PlaybackService) {
        this.playbackService = playbackService
    }

    companion object {
        /**
         * Seconds stepped back when resuming with rewind-after-pause enabled.
         */
        const val REWIND_AFTER_PAUSE_SEC = 10
        const val TAG = "PlaybackController"

        @Volatile private var instance: PlaybackController? = null
        val playbackIdleStates = arrayOf(PlayerState.IDLE, PlayerState.NONE)
        /**
         * PREPARING_PLAYBACK is in both the active and the buffering sets, so it counts as playing
         * and also posts a pending request state.
         */
        val playbackActiveStates = arrayOf(PlayerState.PLAYING, PlayerState.PLAYING_BUFFERING, PlayerState.PREPARING_PLAYBACK)
        val playbackBufferingStates = arrayOf(PlayerState.PREPARING_PLAYBACK, PlayerState.BUFFERING)
        /**
         * Checked only by togglePlayback, which shows a toast and returns when it is false.
         */
        var playbackAllowed = true

        fun getInstance(): PlaybackController {
            return instance ?: synchronized(this) {
                instance ?: PlaybackController().also { instance = it }
            }
        }

        /**
         * Any exception while checking is treated as an inactive service, which turns the
         * companion helpers below into no-ops.
         */
        private fun isAudioServiceActive(): Boolean {
            return try {
                CommonUtils.isRunning(InjectorUtils.getContext(), PlaybackService::class.java)
            }
            catch (e: java.lang.Exception){
                false
            }
        }

        /**
         * The companion helpers act on the controller from InjectorUtils and do nothing unless
         * PlaybackService is running.
         */
        fun pauseAudioPlayer() {
            if(!isAudioServiceActive()) return
            InjectorUtils.getPlaybackController().pause()
        }

        fun pauseAudioPlayerAfterCurrentTrack() {
            if(!isAudioServiceActive()) return
            InjectorUtils.getPlaybackController().pauseAfterCurrentTrack()
        }

        fun setPlaybackSpeed() {
            if(!isAudioServiceActive()) return
            InjectorUtils.getPlaybackController().handlePlaybackSpeed()
            // Besides setting the engine rate, the new rate is published to the service's
            // observable value.
            PlaybackService.playbackSpeedRate.value = PrivevoSettings.getPlaybackSpeedRate()
        }

        /**
         * The active id is always cleared; the last-active id is cleared only when shouldClearLast
         * is true.
         */
        fun closeAudioPlayer(shouldClearLast: Boolean = true) {
            if(!isAudioServiceActive()) return
            val playbackController = InjectorUtils.getPlaybackController()
            playbackController.stopPlayback()
            PrivevoSettings.setActiveAudiobookId("")

            if(shouldClearLast) PrivevoSettings.setLastActiveAudiobookId("")
        }

        /**
         * Progress is resynced only while the engine is not in an active state, so a running
         * playback position is not overwritten.
         */
        fun syncListeningProgress(shouldPlay: Boolean = false){
            if(!isAudioServiceActive()) return

            if(!playbackActiveStates.contains(InjectorUtils.getPlaybackController().playerEngine.state)){
                val playbackController = InjectorUtils.getPlaybackController()
                playbackController.syncProgress(shouldPlay)
            }
        }

        /**
         * Closes the player if a full release is loaded and the repository no longer reports the
         * book as borrowed.
         */
        fun closeAudioPlayerIfBookReturned() {
            if(!isAudioServiceActive()) return

            if(getInstance().isFullRelease){
                val repository = getInstance().repo
                val book = getInstance().currentAudioBook ?: return
                if(!repository.isBorrowed(book))
                    closeAudioPlayer(true)
            }
        }

        fun closeAudioPlayerIfNotOffline() {
            if(!isAudioServiceActive()) return

            // Closes unless download progress is exactly 100; a missing progress counts as 0.
            if((getInstance().currentAudioBook?.downloadProgress?.toInt() ?: 0) != 100) {
                closeAudioPlayer(true)
            }
        }

        /**
         * The service is started before the book is loaded into the controller, then the book is
         * recorded as last opened.
         */
        fun startPlayerMediaService(audiobook: Book, shouldPlay: Boolean, playByUser: Boolean) {
            PlaybackService.start(InjectorUtils.getContext())
            InjectorUtils.getPlaybackController().setCurrentBook(audiobook, shouldPlay, playByUser)
            InjectorUtils.getCatalogRepository().setBookAsLastOpened(audiobook.id)
        }

        fun updateMediaClients(){
            if(!isAudioServiceActive()) return
            val playbackController = InjectorUtils.getPlaybackController()
            playbackController.updatePlayerNotification()
        }

        /**
         * Acts only on the book that is currently active. With shouldPopDialog it shows the
         * full-stream dialog, and does nothing without a callback; otherwise the player is closed.
         */
        fun handlePlayerOnBookBorrowedOrReturned(context: Context, book: Book, shouldPopDialog: Boolean, callback: KFunction0<Unit>? = null){
            if(!book.isAudiobook) return

            if(PrivevoSettings.getActiveAudiobookId() == book.id){
                if(shouldPopDialog){
                    if(callback == null) return
                    PrivevoDialogMaterial.popPlayFullStream(context, callback)
                }
                else closeAudioPlayer(true)
            }
        }
    }

    /**
     * Picks the source type, URI and tag id in getPlayerEngineItem.
     */
    enum class Type {
        ONLINE, PREVIEW, OFFLINE
    }

    fun togglePlayback() {
        if (!playByUser) {
            playByUser = true
        }

        // Checked before any engine call, so a disallowed toggle leaves playback untouched.
        if(!playbackAllowed){
            Toast.makeText(applicationContext, applicationContext.getString(R.string.ListeningNotAllowed), Toast.LENGTH_LONG).show()
            return
        }

        // With no item loaded, the release resumes at its saved progress. With no saved progress,
        // it starts from the first track.
        if(playerEngine.currentItem == null){
            prepareAndSyncListeningProgress(false)
            repo.startListening(currentAudioBook ?: return, isFullRelease)
        }
        else {
            // With an item loaded: active states pause, ENDED restarts from the first track, ERROR
            // reloads the item, and any other state resumes.
            val state = playerEngine.state
            when {
                playbackActiveStates.contains(state) -> pause()
                state === PlayerState.ENDED -> playFullRelease()
                // The failed item is replayed at the engine's current position; with no item, a
                // full release resyncs with shouldPlayFromStart true, i.e. from position 0.
                state === PlayerState.ERROR -> {
                    playerEngine.currentItem?.apply {
                        resetTrack(this, playerEngine.position)
                    } ?: run { if (isFullRelease) prepareAndSyncListeningProgress(true) }
                }
                else -> {
                    if (PrivevoSettings.isRewindAfterPauseEnabled()) {
                        rewindAfterPause()
                    } else {
                        playerEngine.resume()
                    }
                    // Listening is recorded only after resume, and only when a book is loaded.
                    repo.startListening(currentAudioBook ?: return, isFullRelease)
                }
            }
        }
    }

    /**
     * Example: resumePosition 125 seeks to 115 and plays, because shouldPlay is true.
     */
    private fun rewindAfterPause() {
        seekTo(resumePosition - REWIND_AFTER_PAUSE_SEC, true)
        shouldUpdateMediaSessionMetadata = true
    }

    /**
     * In sleep-after-track mode, publishes the milliseconds left when the current track is the
     * marked one, e.g. 90,000 left gives 90000, and 0 otherwise. INACTIVE sets 0; other sleep
     * states leave the value as it was.
     */
    fun handleSleepTimeCounter(){
        if(PrivevoSettings.getSleepTimeState() == SleepTimeState.SLEEP_AFTER_CURRENT_TRACK.name){
            PlaybackService.sleepTimeMilliseconds.value = if(currentTrack.value?.trackId == pauseAfterCurrentTrackId) currentTrackTimeLeft.takeIf { it > 0 }?.toInt() ?: 0 else 0
        } else if(PrivevoSettings.getSleepTimeState() == SleepTimeState.INACTIVE.name){
            PlaybackService.sleepTimeMilliseconds.value = 0
        }
    }

    /**
     * Runs after every engine state change; once the marked track has been left, it pauses and
     * switches the sleep state to INACTIVE. Outside that mode the mark is dropped.
     */
    fun handleSleepTime(){
        if(PrivevoSettings.getSleepTimeState() == SleepTimeState.SLEEP_AFTER_CURRENT_TRACK.name){
            if(getCurrentTrackLiveData().value?.trackId != pauseAfterCurrentTrackId) {
                pause()
                pauseAfterCurrentTrackId = ""
                PrivevoSettings.setSleepTimeState(SleepTimeState.INACTIVE)
            }
        } else {
            pauseAfterCurrentTrackId = ""
        }
    }

    fun fastForward() {
        // Adds the setting to resumePosition in the same seconds unit, e.g. 300 plus 30 seeks to
        // 330, then the notification is refreshed on the next tick.
        seekTo(resumePosition + PrivevoSettings.getPlayerSettingsFastForwardTime())
        shouldUpdateMediaSessionMetadata = true
    }

    fun rewind() {
        seekTo(resumePosition - PrivevoSettings.getPlayerSettingsRewindTime())
        shouldUpdateMediaSessionMetadata = true
    }

    /**
     * Full releases resync from saved progress; a preview only resumes, and only when playByUser
     * is true.
     */
    private fun syncProgress(playByUser: Boolean) {
        this.playByUser = playByUser

        if (isFullRelease) {
            prepareAndSyncListeningProgress(false, playByUser)
        } else if(playByUser) {
            playerEngine.resume()
        }
    }

    /**
     * Posts pending, then, for a user with an id, fetches saved progress for the release (local
     * store when offline, server otherwise). With progress it seeks to the stored stop position,
     * or 0 when shouldPlayFromStart; without any it plays the first track.
     */
    private fun prepareAndSyncListeningProgress(shouldPlayFromStart: Boolean, initialPlay: Boolean = true) {
        requestState.postValue(RequestState.pending)
        PrivevoApplication.appSessionScope.launch(Dispatchers.Default) {
            val currentUser = user.value
            val userId = currentUser?.id

            if (currentUser != null && userId != null) {
                val releaseId = currentAudioBook?.releaseId ?: return@launch
                val progress: ProgressData?

                if (isOfflineMode())
                    progress = syncClient.fetchLocalProgress("release", releaseId, userId)
                else
                    progress = syncClient.fetchProgress("release", releaseId, userId)

                // Without any saved progress the release is started from its first track
                var shouldPlayFullRelease = true
                progress?.let {
                    shouldPlayFullRelease = false
                    // shouldPlayFromStart forces 0 even when a stop position exists.
                    resumePosition = if(shouldPlayFromStart) 0 else it.data.stopPosition ?: return@launch
                    seekToPosition(resumePosition, initialPlay)
                }

                if(shouldPlayFullRelease) playFullRelease(initialPlay)
            }

            requestState.postValue(RequestState.success)
        }
    }

    /**
     * Submits the preview stream at position 0 with an empty track id.
     */
    private fun playPreview(shouldStart: Boolean = true) {
        PrivevoApplication.appSessionScope.launch (Dispatchers.Default) {
            val stream = getPreviewStream(currentAudioBook?.releaseId ?: return@launch) ?: return@launch
            submitTrackStream(stream, 0, "",0, shouldStart)
        }
    }

    /**
     * The Track is found by the tag's trackId; when no track in the list matches, the method
     * returns without playing.
     */
    private fun playItem(item: PlayerEngineItem, position: Long, sinkFactory: ByteSink.Factory? = null) {
        val trackId = (item.tag as TrackTag?)?.trackId
        val track = tracks.find { it.trackId == trackId } ?: return
        currentTrack.postValue(track)
        _isCurrentTrackPreview.postValue(isItemTrackPreview(item))
        playerEngine.playItem(item, position, sinkFactory)
    }

    /**
     * Runs on the main thread and asks the crypto provider for a decryptor keyed by the current
     * track id before replaying.
     */
    private fun resetTrack(item: PlayerEngineItem, position: Long) {
        PrivevoApplication.appSessionScope.launch(Dispatchers.Main) {
            val trackId = (item.tag as TrackTag?)?.trackId
            val track = tracks.find { it.trackId == trackId } ?: return@launch
            currentTrack.postValue(track)
            _isCurrentTrackPreview.postValue(isItemTrackPreview(item))
            playerEngine.playItem(item, position, cryptoProvider.provideDecryptorForItem(
                currentTrack.value?.trackId ?: return@launch
            ))
        }
    }

    /**
     * Clearing playByUser makes the listener pause again on later state changes until the user
     * starts playback.
     */
    fun pause() {
        PrivevoApplication.appSessionScope.launch(Dispatchers.Main) {
            playerEngine.pause()
            playByUser = false
        }
    }

    fun stopPlayback(){
        playerEngine.setPlayWhenReady(true)
    }

    /**
     * Marks the current track (empty when none) and refreshes the countdown right away.
     */
    fun pauseAfterCurrentTrack() {
        pauseAfterCurrentTrackId = currentTrack.value?.trackId ?: ""
        handleSleepTimeCounter()
    }

    /**
     * Resets book, positions and caches so the next setCurrentBook reloads. The sleep state is
     * cleared only in sleep-after-track mode.
     */
    fun clearAudiobookMediaSession() {
        currentAudioBook = null
        resumePosition = 0
        currentTrackItemPosition = 0
        playerItemsCache.clear()
        releasePreview = null
        localProgress.value = 0
        totalDuration.value = 0
        serviceState.postValue(false)

        if(PrivevoSettings.getSleepTimeState() == SleepTimeState.SLEEP_AFTER_CURRENT_TRACK.name) {
            PrivevoSettings.setSleepTimeState(SleepTimeState.INACTIVE)
            PlaybackService.sleepTimeMilliseconds.value = 0
        }
    }

    fun canPlayNextTrack(): Boolean {
        return getNextTrack(currentTrack.value?.trackId ?: return false) != null
    }

    fun playNextTrack() {
        val nextTrack = getNextTrack(currentTrack.value?.trackId ?: return) ?: return
        playTrack(nextTrack)
    }

    /**
     * With shouldSeekWithinRelease it seeks to the start of the current track, using its release
     * offset; otherwise it loads the previous track, if any.
     */
    fun playPreviousTrack(shouldSeekWithinRelease: Boolean) {
        if(shouldSeekWithinRelease){
            currentTrack.value?.trackId?.let { trackId ->
                val offset = tracksRepo.getReleaseOffsetForTrack(tracks, trackId)
                seekToPosition(offset)
            }
        } else {
            val previousTrack = getPreviousTrack(currentTrack.value?.trackId ?: return) ?: return
            playTrack(previousTrack)
        }
    }

    /**
     * The track is posted immediately for the UI, then resolved from the list on a background
     * thread and loaded from offset 0 with playback forced on.
     */
    fun playTrack(track: Track) {
        playByUser = true
        currentTrack.postValue(track)
        PrivevoApplication.appSessionScope.launch(Dispatchers.Default) {
            val trackById = tracksRepo.getTrackById(tracks, track.trackId ?: return@launch) ?: return@launch
            handleTrackStream(trackById, -1, null, true)
        }
    }

    /**
     * The listener is removed before release so no callbacks arrive from a released engine.
     */
    fun releaseBeatPlayer() {
        playerEngine.removeListener(playerEngineListener)
        playerEngine.release()
    }

    /**
     * Reacts to engine events: advances or ends playback, mirrors state into LiveData, tracks
     * progress and enforces user pauses and sleep timing.
     */
    private val playerEngineListener = object: PlaybackListener {
        override fun onStateChanged(state: PlayerState, previousState: PlayerState?, item: PlayerEngineItem?) {
            when (state) {
                // A full release advances to the next track; a preview resets to its start and
                // pauses.
                PlayerState.ENDED -> {
                    if(isFullRelease)
                        proceedToNextTrack(item)
                    else {
                        notifyStreamEnded()
                        pause()
                    }
                }
                else -> {
                    // Only the notification update is skipped for the initial NONE to IDLE
                    // transition; the state bookkeeping below still runs.
                    if (state === PlayerState.IDLE && previousState === PlayerState.NONE) return
                    updatePlayerNotification(state)
                }
            }

            isPlaying.postValue(playbackActiveStates.contains(state))
            if(playbackBufferingStates.contains(state)) {
                requestState.postValue(RequestState.pending)
            } else {
                requestState.postValue(RequestState.success)
            }

            if(isFullRelease) updateListeningProgress()
            // Re-pauses whenever the user had paused, even if the engine started on its own.
            if (!playByUser) pause()
            handleSleepTime()
        }

        override fun onError(error: PlaybackError2, item: PlayerEngineItem?) {
            playbackError.postValue(PlaybackError.PLAYBACK_ERROR_STREAM)
            super.onError(error, item)
        }

        // Converts item time to release seconds: timeMs 65,400 gives 65, plus a
        // releasePositionOffset of 1,200 gives 1,265.
        override fun onProgressChanged(timeMs: Long, totalDurationMs: Long, currentItem: PlayerEngineItem) {
            val trackTag = TrackTag.from(currentItem.tag) ?: return

            (timeMs / 1000).toInt().let {
                val progress = it + trackTag.releasePositionOffset
                // localProgress is capped at the known total, while resumePosition always takes
                // the new value.
                if (progress <= totalDuration.value) localProgress.value = progress
                resumePosition = progress
                currentTrackTimeLeft = totalDurationMs - timeMs

                handleSleepTimeCounter()

                if(shouldUpdateMediaSessionMetadata){
                    updatePlayerNotification(playerEngine.state)
                    shouldUpdateMediaSessionMetadata = false
                }
            }
        }

        override fun onSeekToPosition(timeMs: Long, item: PlayerEngineItem?) {
            super.onSeekToPosition(timeMs, item)
            playbackService?.updateMediaSession()
        }

        override fun onPlaybackRateChanged(currentSpeed: Float, newSpeed: Float) {
            super.onPlaybackRateChanged(currentSpeed, newSpeed)
            updatePlayerNotification(playerEngine.state)
        }
    }

    fun addBeatPlayerListener() {
        playerEngine.addListener(playerEngineListener)
    }

    /**
     * position is in release seconds; full releases and previews seek differently.
     */
    fun seekTo(position: Int, shouldPlay: Boolean = false) {
        if(isFullRelease) {
            seekToPosition(position, shouldPlay)
        } else {
            seekToPreviewPosition(position, shouldPlay)
        }
    }

    /**
     * A target at or beyond the total resets to 0 and pauses, and the next ENDED resets to the
     * start rather than advancing.
     */
    private fun seekToPosition(position: Int, shouldPlay: Boolean = false) {
        var pos = position

        // Seeking to or past the end restarts the release from the beginning
        if (pos >= totalDuration.value) {
            pos = 0
            shouldRestartPlayback = true
            pause()
        } else {
            shouldRestartPlayback = false
        }

        PrivevoApplication.appSessionScope.launch(playerActionsContext) {

            // Previews and a target equal to the total seek inside the current item directly.
            if(!isFullRelease || pos == totalDuration.value){
                withContext(Dispatchers.Main){ playerEngine.seekTo(pos * 1000L) }
                return@launch
            }

            // Finds the track holding the position; the loaded track is sought in place, another
            // track is loaded at the matching offset. No matching track leaves playback unchanged.
            tracksRepo.getTrackOnReleasePosition(tracks, pos)?.let { trackWithOffset ->
                if(isTrackActive(trackWithOffset.track)){
                    withContext(Dispatchers.Main){
                        playerEngine.seekTo(trackWithOffset.trackOffset * 1000L)
                        if (shouldPlay) playerEngine.resume()
                    }
                } else {
                    val trackToPlay = trackWithOffset.track
                    handleTrackStream(trackToPlay, -1, trackWithOffset, shouldPlay)
                }
            }
        }
    }

    /**
     * Compares the loaded item's tag id with the track id.
     */
    private fun isTrackActive(trackToPlay: Track): Boolean {
        var trackTag = TrackTag.from(playerEngine.currentItem?.tag)
        return trackTag?.trackId == trackToPlay.trackId
    }

    /**
     * Here only a target strictly past the total resets to 0. If the loaded item is not a preview,
     * the preview is loaded at pos; shouldPlay false keeps it paused, otherwise the engine's
     * active state is kept.
     */
    private fun seekToPreviewPosition(position: Int, shouldPlay: Boolean = true) {
        var pos = position

        if (pos > totalDuration.value) {
            pos = 0
            pause()
        }

        PrivevoApplication.appSessionScope.launch(playerActionsContext) {
            if(!isItemTrackPreview(playerEngine.currentItem)){
                val stream = getPreviewStream(currentAudioBook?.releaseId ?: return@launch)
                submitTrackStream(stream ?: return@launch, 0, "", pos, if(!shouldPlay) false else playbackActiveStates.contains(playerEngine.state))
            } else {
                withContext(Dispatchers.Main) {
                    playerEngine.seekTo(pos * 1000L)
                    if (shouldPlay) playerEngine.resume()
                }
            }
        }
    }

    /**
     * Refreshes the notification as ended, moves to position 0 and shows 0 progress.
     */
    private fun notifyStreamEnded(){
        updatePlayerNotification(PlayerState.ENDED)
        seekTo(0)
        localProgress.value = 0
    }

    fun updateListeningProgress() {
        // Stores the listened share of the release, computed from resumePosition against
        // totalDuration.
        currentAudioBook?.id?.let { Transform.updateListeningProgress(it, GeneralUtils.getPercentage(resumePosition, totalDuration.value))  }
    }

    // Notification
    private var playbackService: PlaybackService? = null

    /**
     * Failures are printed and logged to Crashlytics instead of being thrown to the caller.
     */
    fun updatePlayerNotification(state: PlayerState? = null) {
        try {
            currentAudioBook?.let {
                playbackService?.updateNotification(state ?: playerEngine.state, it)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().log("Player notification state: $state exception: ${ex.stackTraceToString()}")
        }
    }

    private fun handlePlaybackSpeed(){
        val playbackSpeedRate = PrivevoSettings.getPlaybackSpeedRate()
        playerEngine.setPlaybackRate(playbackSpeedRate.toFloat())
    }

    /**
     * Previews take their duration from the stream; full releases from the book length or the sum
     * of track durations. A downloaded file is preferred, with a decryptor; online follows;
     * offline without a file builds no item and nothing plays. startPosition 75 becomes 75,000 ms,
     * and the item is paused right after starting when shouldPlay is false.
     */
    private suspend fun submitTrackStream(signedStream: SignedStream?, releaseOffset: Int, trackId: String, startPosition: Int = 0, shouldPlay: Boolean = true){
        var playerItem: PlayerEngineItem? = null
        var cryptoUtils: ByteSink.Factory? = null
        val startPositionInMs = startPosition * 1000L

        if(!isFullRelease && signedStream != null){
            playerItem = getPlayerEngineItem(signedStream, trackId, 0L, releaseOffset, Type.PREVIEW)
            totalDuration.value = signedStream.duration
        } else {
            totalDuration.value = currentAudioBook?.audiobookLength ?: tracksRepo.getTotalReleaseDuration(tracks)

            val localTrackDir = tracksRepo.getLocalTrackReadyToPlay(trackId)
            if(localTrackDir != null){
                isLocalFile = true
                playerItem = getPlayerEngineItem(signedStream, trackId, localTrackDir.duration, releaseOffset, Type.OFFLINE, localTrackDir)
                cryptoUtils = cryptoProvider.provideDecryptorForItem(trackId)

            } else if(!isOfflineMode()){
                isLocalFile = false
                playerItem = getPlayerEngineItem(signedStream, trackId, signedStream?.duration?.toLong() ?: 0L, releaseOffset, Type.ONLINE)
            }
        }

        withContext(Dispatchers.Main) {
            val item = playerItem ?: return@withContext
            playItem(item, startPositionInMs, cryptoUtils)
            if (!shouldPlay) playerEngine.pause()
        }
    }

    /**
     * Reloads only when no book is loaded, the id differs, or the borrow status changed, so a
     * returned book reloads as a preview. The listener is added only when no book was loaded
     * before.
     */
    fun setCurrentBook(book: Book?, shouldPlay: Boolean = false, playByUser: Boolean = true) {
        if (currentAudioBook == null || currentAudioBook?.id != book?.id || isFullRelease != repo.isBorrowed(book)) {
            if(currentAudioBook == null) playerEngine.addListener(playerEngineListener)
            currentAudioBook = book
            // A null book clears the current book and stops here.
            if (book == null) return

            isFullRelease = repo.isBorrowed(book)

            setActiveRelease(currentAudioBook)
            PrivevoSettings.setActiveAudiobookId(currentAudioBook?.id)

            totalDuration.value = 0
            localProgress.value = 0

            // Without tracks the load stops after the durations were reset, before playback
            // starts.
            tracks = currentAudioBook?.tracks ?: return
            currentTrackItemPosition = 0
            updateTracks(tracks, 0)
            this.playByUser = playByUser

            if (isFullRelease) {
                totalDuration.value = currentAudioBook?.audiobookLength ?: tracksRepo.getTotalReleaseDuration(tracks)
                prepareAndSyncListeningProgress(false, playByUser)
            } else {
                playPreview(playByUser)
            }
            if (playByUser) repo.startListening(currentAudioBook ?: return, isFullRelease)
            serviceState.postValue(true)
        }
    }

    /**
     * Posts the track at position, or null when the index is out of range.
     */
    private fun updateTracks(tracks: List<Track>, position: Int) {
        this.tracks = tracks
        currentTrackItemPosition = position
        val track = tracks.getOrNull(currentTrackItemPosition)
        currentTrack.postValue(track)
    }

    /**
     * A pending restart resets to the start instead of advancing. Otherwise the next track after
     * the ended item's id is loaded at position 0, which forces playing; at the last track the
     * stream is marked ended on the main thread.
     */
    private fun proceedToNextTrack(item: PlayerEngineItem?){
        if(shouldRestartPlayback){
            shouldRestartPlayback = false
            notifyStreamEnded()
            return
        }

        PrivevoApplication.appSessionScope.launch(Dispatchers.Default) {
            val trackId = TrackTag.from(item?.tag)?.trackId ?: return@launch
            val nextTrack = getNextTrack(trackId)
            if (nextTrack != null) {
                handleTrackStream(nextTrack, 0)
            } else {
                withContext(Dispatchers.Main) { notifyStreamEnded() }
            }
        }
    }
}

/*
 * Runs audiobook playback as a media browser service: it publishes a MediaSession whose state,
 * actions and metadata mirror the shared PlaybackController and its player engine's own session,
 * and it answers browser clients with the borrowed-book playlist. Transport commands from external
 * controllers arrive in mMediaSessionCallback and are forwarded to the controller.
 * updateNotification and updateMediaSession are the public entry points that refresh the session,
 * the notification and the foreground status. onCreate must run first, because it wires the
 * controller, sessions and observers that the other methods read, and onDestroy undoes that wiring
 * through destroyActions. The companion object holds state shared with the rest of the app: the
 * playback speed, a pending media id to play next, and the sleep timer.
 */
package net.privevo.reader.media

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.media.MediaBrowserServiceCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.PrivevoApplication
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.adapter.fastForwardIcon
import net.privevo.reader.adapter.rewindIcon
import net.privevo.reader.data.ObjectPool
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.PlaybackSpeedRate
import net.privevo.reader.data.model.SleepTimeState
import net.privevo.reader.extension.toUri
import net.privevo.reader.push.NotificationMaker
import net.privevo.reader.utils.CommonUtils
import app.media.PlayerState

class PlaybackService : MediaBrowserServiceCompat() {

    // data members
    private val repo = InjectorUtils.getCatalogRepository()

    private lateinit var mediaSession: MediaSessionCompat
    /**
     * The player engine's own session; its available actions and buffered position are copied into
     * every playback state this service publishes.
     */
    private lateinit var beatMediaSession: MediaSessionCompat
    private lateinit var notificationManager: NotificationManagerCompat
    private lateinit var notificationBuilder: NotificationBuilder
    private lateinit var packageValidator: PackageValidator
    private lateinit var playbackController: PlaybackController
    private lateinit var becomingNoisyReceiver: BecomingNoisyReceiver

    /**
     * Guards startForeground so it runs once per foreground period;
     * stopForegroundServiceAndNotification resets it.
     */
    private var isForegroundService = false
    private var notification: Notification? = null
    /**
     * Cached browse list sent by onLoadChildren; buildPlaylist substitutes a placeholder item, so
     * it is never empty once onCreate has run.
     */
    private var currentPlaylistItems: List<MediaBrowserCompat.MediaItem> = emptyList()
    private val destroyActions = mutableListOf<() -> Unit>()
    /**
     * Read by onUnbind; onPlay clears it when it has to resume the last book, so that the unbind
     * does not pause the book it just started.
     */
    var shouldPauseOnUnbind = true
    /**
     * Set when the placeholder item is played and consumed by onLoadChildren, which rebuilds the
     * list and clears it again.
     */
    var emptyResultSent = false
    /**
     * Passed to playPreviousTrack on the next previous-chapter action, then reset.
     */
    var restartCurrentTrack = false


    override fun onCreate() {
        super.onCreate()

        notificationBuilder = NotificationBuilder(this)
        notificationManager = NotificationManagerCompat.from(this)
        playbackController = InjectorUtils.getPlaybackController()
        // Must be assigned before the session below is built, because setPlaybackStateAndActions
        // reads this session's controller.
        beatMediaSession = playbackController.playerEngine.mediaSession
        // Build a PendingIntent that can be used to launch the UI.
        val sessionActivityPendingIntent = packageManager?.getLaunchIntentForPackage(packageName)?.let { sessionIntent ->
            PendingIntent.getActivity(this, 0, sessionIntent, NotificationMaker.getPendingIntentFlags())
        }

        // Registers this service with the shared controller before any session or observer exists.
        playbackController.setService(this)

        // Create a new MediaSession.
        mediaSession = MediaSessionCompat(this, TAG)
            .apply {
                setSessionActivity(sessionActivityPendingIntent)
                // Seeds the new session with the engine's current state, so clients see actions
                // and position before the first update.
                setPlaybackState(setPlaybackStateAndActions())
                setCallback(mMediaSessionCallback)
                // Setting the session active before updateMediaSession runs is only provisional;
                // updateMediaSession recomputes it from the engine state.
                isActive = true
            }

        // Publishing the token is what lets browser clients connect to this session.
        sessionToken = mediaSession.sessionToken

        updateMediaSession()

        playbackController.addBeatPlayerListener()
        becomingNoisyReceiver = BecomingNoisyReceiver(this)

        // Command receiver
        observeUntilDestroy(repo.command) {
            // Every command the repository emits is wrapped in a StopListeningHandler for as long
            // as the service lives.
            StopListeningHandler(it)
        }
        packageValidator = PackageValidator(this, R.xml.allowed_media_browser_callers)

        // The sync starts before the first buildPlaylist, and the borrowed-books observer below
        // rebuilds the list and tells browsers to reload when results arrive.
        repo.syncAndDownloadBorrowedBooks()
        currentPlaylistItems = buildPlaylist()

        observeUntilDestroy(repo.getBorrowedBooksLiveData()) { personalList ->
            if (personalList == null) return@observeUntilDestroy
            currentPlaylistItems = buildPlaylist()
            notifyChildrenChanged(PRIVEVO_BROWSABLE_ROOT)
        }

        // The shared speed starts from the stored setting; setPlaybackStateAndActions and the
        // speed action read it from here.
        playbackSpeedRate.value = PrivevoSettings.getPlaybackSpeedRate()
    }

    /**
     * observeForever needs no lifecycle owner, so each observer is paired with a removal closure
     * that onDestroy runs; registering without this helper would keep the observer after the
     * service dies.
     */
    private fun <T> observeUntilDestroy(data: LiveData<T>, observer: Observer<T>) {
        data.observeForever(observer)
        destroyActions.add { data.removeObserver(observer) }
    }

    override fun onDestroy() {
        // Removes every observer added through observeUntilDestroy, then empties the list so no
        // closure runs twice.
        destroyActions.forEach { it() }
        destroyActions.clear()
        notificationManager.cancel(45382)
        playbackController.clearAudiobookMediaSession()

        // The session is deactivated before release so clients stop routing commands to it.
        mediaSession.isActive = false
        mediaSession.release()
        playbackController.releaseBeatPlayer()
        stopForegroundServiceAndNotification(true)
        becomingNoisyReceiver.unregister()
        super.onDestroy()
    }

    /**
     * Builds a full playback state from the controller and engine; it is rebuilt on every update
     * rather than patched.
     */
    private fun setPlaybackStateAndActions(): PlaybackStateCompat {
        val playerState = playbackController.playerEngine.state
        // listeningProgress is treated as a percentage and scaled to a fraction, e.g. 40 becomes
        // 0.4; with no current book the fraction is 0.0.
        val completionPercentage = playbackController.currentAudioBook?.let { book ->
            book.listeningProgress.toDouble() / 100
        } ?: 0.0

        // Set the state and action to be performed by external controllers
        val stateBuilder = PlaybackStateCompat.Builder()
            .setActions(
                beatMediaSession.controller.playbackState.actions
                    or PlaybackStateCompat.ACTION_FAST_FORWARD
                    or PlaybackStateCompat.ACTION_REWIND
                    or PlaybackStateCompat.ACTION_SEEK_TO
                    or PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
                    or PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH
            )

        // Custom actions are added before the state is set, so their icons reflect the current
        // speed and skip settings.
        addCustomActions(stateBuilder)

        // Branch order matters: NONE and IDLE map to STATE_NONE before the active and buffering
        // sets are checked, and any state in none of the sets counts as paused.
        val playbackState = when {
            playerState == PlayerState.NONE || playerState == PlayerState.IDLE -> PlaybackStateCompat.STATE_NONE
            playerState == PlayerState.ERROR -> PlaybackStateCompat.STATE_ERROR
            playerState in PlaybackController.playbackActiveStates -> PlaybackStateCompat.STATE_PLAYING
            playerState in PlaybackController.playbackBufferingStates -> PlaybackStateCompat.STATE_BUFFERING
            else -> PlaybackStateCompat.STATE_PAUSED
        }
        // Set the playback position.
        val position = (playbackController.resumePosition * 1000).toLong()
        stateBuilder.setBufferedPosition(beatMediaSession.controller.playbackState.bufferedPosition)
        val bundle = Bundle().apply {
            putDouble("androidx.media.MediaItem.Extras.COMPLETION_PERCENTAGE", completionPercentage)
        }
        stateBuilder.setExtras(bundle)
        // Falls back to the engine's own rate only while the shared speed holds null.
        val currentPlaybackSpeedRate = playbackSpeedRate.value ?: playbackController.playerEngine.playbackRate
        stateBuilder.setState(playbackState, position, currentPlaybackSpeedRate, SystemClock.elapsedRealtime())
        return stateBuilder.build()
    }

    /**
     * The rewind, forward and speed actions are always offered; the two chapter actions are added
     * only when the controller reports a full release.
     */
    private fun addCustomActions(stateBuilder: PlaybackStateCompat.Builder) {
        // add custom actions to playbackState

        stateBuilder.addCustomAction(
            PlaybackStateCompat.CustomAction
                .Builder(
                    CUSTOM_ACTION_BACKWARD_30_SEC,
                    resources.getString(R.string.backward),
                    rewindIcon(null, PrivevoSettings.getPlayerSettingsRewindTime())
                )
                .build()
        )
        stateBuilder.addCustomAction(
            PlaybackStateCompat.CustomAction
                .Builder(
                    CUSTOM_ACTION_FORWARD_30_SEC,
                    resources.getString(R.string.forward),
                    fastForwardIcon(null, PrivevoSettings.getPlayerSettingsFastForwardTime())
                )
                .build()
        )
        stateBuilder.addCustomAction(
            PlaybackStateCompat.CustomAction
                .Builder(CUSTOM_ACTION_PLAYBACK_SPEED, resources.getString(R.string.PlaybackSpeed), getPlaybackSpeedIcon())
                .build()
        )
        // Preview books stop here, so external controllers get no chapter navigation for them.
        if (playbackController.isFullRelease.not()) return

        stateBuilder.addCustomAction(
            PlaybackStateCompat.CustomAction
                .Builder(
                    CUSTOM_ACTION_PREVIOUS_CHAPTER,
                    resources.getString(R.string.PreviousChapter),
                    R.drawable.ic_track_backward
                )
                .build()
        )
        stateBuilder.addCustomAction(
            PlaybackStateCompat.CustomAction
                .Builder(
                    CUSTOM_ACTION_NEXT_CHAPTER,
                    resources.getString(R.string.NextChapter),
                    R.drawable.ic_track_forward
                )
                .build()
        )
    }

    /**
     * Maps commands from external controllers such as headsets, car or watch clients onto
     * PlaybackController calls; session state is refreshed through updateMediaSession rather than
     * here, except after a speed change.
     */
    private val mMediaSessionCallback: MediaSessionCompat.Callback = object : MediaSessionCompat.Callback() {
        override fun onCustomAction(action: String, extras: Bundle?) {
            when (action) {
                CUSTOM_ACTION_NEXT_CHAPTER -> playbackController.playNextTrack()
                CUSTOM_ACTION_FORWARD_30_SEC -> playbackController.fastForward()
                // restartCurrentTrack is consumed by one previous-chapter press and then reset,
                // both here and via restartTrackAfterDelay.
                CUSTOM_ACTION_PREVIOUS_CHAPTER -> {
                    playbackController.playPreviousTrack(restartCurrentTrack)
                    restartCurrentTrack = false
                    // Runs on the app-wide scope, so the delayed reset outlives this callback.
                    PrivevoApplication.appSessionScope.launch {
                        restartTrackAfterDelay(this@PlaybackService)
                    }
                }
                CUSTOM_ACTION_BACKWARD_30_SEC -> playbackController.rewind()
                CUSTOM_ACTION_PLAYBACK_SPEED -> {
                    setNextPlaybackSpeed()
                    // Rebuilds the state at once so the speed icon and rate shown to clients
                    // follow the change.
                    updateMediaSession()
                }
            }
        }

        override fun onFastForward() {
            super.onFastForward()
            playbackController.fastForward()
        }

        override fun onPause() {
            super.onPause()
            // Pause is routed through togglePlayback, the same call onPlay uses for a loaded book.
            playbackController.togglePlayback()
        }

        override fun onPlay() {
            // With a book loaded and the engine out of its idle states, play just toggles the
            // existing playback.
            if (playbackController.currentAudioBook != null && playbackController
                .playerEngine.state !in PlaybackController.playbackIdleStates
            ) {
                playbackController.togglePlayback()
                super.onPlay()
                return
            }

            // set shouldPauseOnUnbind to false to avoid immidiate playback pause after unbind
            shouldPauseOnUnbind = false

            // Otherwise the last active book is reloaded by id, but only when the stored id is
            // non-empty; with no id nothing starts.
            if (PrivevoSettings.getLastActiveAudiobookId().isNotEmpty()) {
                playAudiobookFromMediaId(PrivevoSettings.getLastActiveAudiobookId())
            }
            super.onPlay()
        }

        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            super.onPlayFromMediaId(mediaId, extras)
            // The placeholder item carries this id; choosing it plays nothing and only triggers a
            // browse reload through emptyResultSent.
            if (mediaId == PRIVEVO_EMPTY_MEDIA_ID) {
                emptyResultSent = true
                notifyChildrenChanged(PRIVEVO_BROWSABLE_ROOT)
                return
            }

            mediaId ?: return
            ObjectPool.getBookOrNew(mediaId).let { audioBook ->

                playbackController.currentAudioBook?.id?.let { id ->
                    if (audioBook.id != id) {
                        playbackController.stopPlayback()
                        newMediaItemId = mediaId
                        return
                    }
                }

                // Reached when no book is current or the same book is chosen again, in which case
                // it is reloaded with playback on.
                playAudiobookFromMediaId(mediaId)

            }
        }

        override fun onPlayFromSearch(query: String?, extras: Bundle?) {
            super.onPlayFromSearch(query, extras)
        }

        override fun onPrepare() {
            super.onPrepare()
            // Only refreshes the browse list; no book is loaded until a play command arrives.
            currentPlaylistItems = buildPlaylist()
        }

        override fun onPrepareFromSearch(query: String?, extras: Bundle?) {
            super.onPrepareFromSearch(query, extras)
        }

        override fun onRewind() {
            super.onRewind()
            playbackController.rewind()
        }

        override fun onSeekTo(position: Long) {
            // Integer division truncates to whole seconds, e.g. 95700 ms seeks to 95 s.
            val seconds = position.toInt() / 1000
            playbackController.seekTo(seconds)
            super.onSeekTo(position)
        }

        override fun onStop() {
            // Stop only prompts browsers to reload; playback is left to the controller.
            notifyChildrenChanged(PRIVEVO_BROWSABLE_ROOT)
            super.onStop()
        }
    } //mMediaSessionCallback

    /**
     * Cycles 0.5, 0.75, 1.0, 1.25, 1.5, 1.75, 2.0 and wraps from 2.0 back to 0.5; a null or
     * unrecognised current value resets to 1.0. The new rate goes through setPlaybackRate, not
     * straight into the shared value.
     */
    fun setNextPlaybackSpeed() {
        val currentPlaybackSpeedRate = playbackSpeedRate.value
        when (currentPlaybackSpeedRate) {
            PlaybackSpeedRate.SPEED_050.playbackRate -> setPlaybackRate(PlaybackSpeedRate.SPEED_075)
            PlaybackSpeedRate.SPEED_075.playbackRate -> setPlaybackRate(PlaybackSpeedRate.SPEED_100)
            PlaybackSpeedRate.SPEED_100.playbackRate -> setPlaybackRate(PlaybackSpeedRate.SPEED_125)
            PlaybackSpeedRate.SPEED_125.playbackRate -> setPlaybackRate(PlaybackSpeedRate.SPEED_150)
            PlaybackSpeedRate.SPEED_150.playbackRate -> setPlaybackRate(PlaybackSpeedRate.SPEED_175)
            PlaybackSpeedRate.SPEED_175.playbackRate -> setPlaybackRate(PlaybackSpeedRate.SPEED_200)
            PlaybackSpeedRate.SPEED_200.playbackRate -> setPlaybackRate(PlaybackSpeedRate.SPEED_050)
            else -> setPlaybackRate(PlaybackSpeedRate.SPEED_100)
        }
    }

    /**
     * Same mapping as the speed cycle; 1.0 and any unmatched or null value share the default icon.
     */
    private fun getPlaybackSpeedIcon(): Int {
        return when (playbackSpeedRate.value) {
            PlaybackSpeedRate.SPEED_050.playbackRate -> R.drawable.ic_playback_speed_0_5_x
            PlaybackSpeedRate.SPEED_075.playbackRate -> R.drawable.ic_playback_speed_0_75_x
            PlaybackSpeedRate.SPEED_125.playbackRate -> R.drawable.ic_playback_speed_1_25_x
            PlaybackSpeedRate.SPEED_150.playbackRate -> R.drawable.ic_playback_speed_1_5_x
            PlaybackSpeedRate.SPEED_175.playbackRate -> R.drawable.ic_playback_speed_1_75_x
            PlaybackSpeedRate.SPEED_200.playbackRate -> R.drawable.ic_playback_speed_2_x
            else -> R.drawable.ic_playback_speed_1_x
        }
    }

    /**
     * Stores the choice in settings first, then asks the controller to apply it.
     */
    private fun setPlaybackRate(value: PlaybackSpeedRate) {
        PrivevoSettings.setPlaybackSpeedRate(value)
        PlaybackController.setPlaybackSpeed()
    }

    private fun playAudiobookFromMediaId(mediaId: String) {
        // Posted to the main looper, so setCurrentBook runs on the main thread after the current
        // call returns, even when invoked from a binder thread.
        Handler(Looper.getMainLooper()).post {
            ObjectPool.getBookOrNew(mediaId).let { audioBook ->
                playbackController.setCurrentBook(audioBook, shouldPlay = true)
                // Stored as the last active book, which lets a later onPlay with nothing loaded
                // resume it.
                PrivevoSettings.setActiveAudiobookId(mediaId)
            }
        }
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot {
        // Unknown callers get the empty root, for which onLoadChildren returns no items, and
        // search is advertised only to known callers.
        val isKnownCaller: Boolean = packageValidator.isKnownCaller(clientPackageName, clientUid)

        // The browser gets a different root if the caller is not known
        // The client won't be able to navigate the MediaDescription tree looking for children
        val rootExtras = Bundle().apply {
            putBoolean("android.media.browse.SEARCH_SUPPORTED", isKnownCaller)
            putBoolean(CONTENT_STYLE_SUPPORTED, true)
        }
        return when {
            isKnownCaller -> BrowserRoot(PRIVEVO_BROWSABLE_ROOT, rootExtras)
            else -> BrowserRoot(PRIVEVO_EMPTY_ROOT, rootExtras)
        }
    }

    /**
     * After the empty-list item was selected, the first load rebuilds and sends the list, clears the
     * flag and asks browsers to reload; the following load sends the rebuilt list. buildPlaylist
     * never returns an empty list, so the else branch is reached only through the flag.
     */
    override fun onLoadChildren(parentMediaId: String, result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) {
        // The empty root always answers with an empty list, regardless of the cached playlist.
        if (parentMediaId == PRIVEVO_EMPTY_ROOT) {
            result.sendResult(emptyList())
            return
        }
        if (emptyResultSent) {
            currentPlaylistItems = buildPlaylist()
        }
        if (currentPlaylistItems.isNotEmpty() && !emptyResultSent) {
            result.sendResult(currentPlaylistItems)
        } else {
            result.sendResult(currentPlaylistItems)
            emptyResultSent = false
            notifyChildrenChanged(PRIVEVO_BROWSABLE_ROOT)
        }
    }

    override fun onSearch(query: String, extras: Bundle?, result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) {
        super.onSearch(query, extras, result)
    }

    /**
     * Falls back to a single placeholder item from the repository when the catalog playlist is
     * empty, so browsers always have something to show.
     */
    private fun buildPlaylist(): List<MediaBrowserCompat.MediaItem> {
        repo.getAudiobooksMediaPlaylist().let { playList ->
            return if (playList.isEmpty()) {
                listOf(getEmptyBrowseMediaItem())
            } else playList
        }
    }

    private fun getEmptyBrowseMediaItem(): MediaBrowserCompat.MediaItem {
        return repo.getEmptyMediaListItem(this)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Only an explicit false stops the service; while playing, or while isPlaying holds null,
        // the service keeps running after the task is swiped away.
        if (playbackController.isPlaying.value == false) {
            stopForegroundServiceAndNotification(true)
            stopSelf()
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // The controller is paused on unbind unless onPlay cleared the flag.
        if (shouldPauseOnUnbind) {
            playbackController.pause()
            shouldPauseOnUnbind = true
        }
        return super.onUnbind(intent)
    }

    /**
     * Builds a notification for every state except NONE, then per state: active states register
     * the noisy receiver and promote the service to the foreground, NONE and IDLE clear the
     * session, and other states post the notification while leaving the foreground.
     */
    fun updateNotification(state: PlayerState, book: Book) {
        updateMediaSession()
        notification = when {
            state != PlayerState.NONE -> {
                notificationBuilder.buildNotification(sessionToken ?: mediaSession.sessionToken, book, state)
            }
            else -> {
                null
            }
        }
        when (state) {
            in PlaybackController.playbackActiveStates -> {
                // Registering is idempotent through the receiver's flag, so repeated active
                // updates do not register it twice.
                becomingNoisyReceiver.register()

                notification?.let {
                    notificationManager.notify(45382, it)
                    if (!isForegroundService) {
                        // The service is started through startForegroundService only when
                        // CommonUtils reports it as running; startForeground follows in either
                        // case.
                        if (CommonUtils.isRunning(this, javaClass)) {
                            ContextCompat.startForegroundService(
                                applicationContext,
                                Intent(
                                    applicationContext,
                                    javaClass
                                )
                            )
                        }
                        startForeground(45382, it)
                        isForegroundService = true
                    }
                }
            }
            // Clearing also plays any book parked in newMediaItemId by onPlayFromMediaId.
            PlayerState.NONE, PlayerState.IDLE -> {
                becomingNoisyReceiver.unregister()
                clearMediaSessionData()
            }
            else -> {
                becomingNoisyReceiver.unregister()
                notification?.let {
                    notificationManager.notify(45382, it)
                    // Passing false keeps the just-posted notification visible on API 26 and later
                    // while the service leaves the foreground.
                    stopForegroundServiceAndNotification(false)
                }
            }
        }
    }

    /**
     * Order: playback state first, then metadata, then the active flag, which is on only while the
     * engine is outside its idle states.
     */
    fun updateMediaSession() {
        updateMediaSessionPlaybackState()
        updateMediaSessionMetadata()
        mediaSession.isActive = playbackController.playerEngine.state !in PlaybackController.playbackIdleStates
    }

    private fun updateMediaSessionMetadata() {
        mediaSession.setMetadata(getMediaSessionMetadata())
    }

    /**
     * Returns null when no book is loaded, which clears the metadata shown by clients.
     */
    private fun getMediaSessionMetadata(): MediaMetadataCompat? {
        playbackController.currentAudioBook?.let { book ->
            val totalDuration =
                (playbackController.totalDuration.value * 1000).toLong()
            val isFullRelease = playbackController.isFullRelease
            val currentTrack = playbackController.getCurrentTrackLiveData().value
            // A download progress of 100 or more counts as downloaded and sets the status extra to
            // 2; anything lower sets 1.
            val bookIsDownloaded = book.downloadProgress >= 100f

            // Preview books show the preview label; full releases show the current track number
            // against the book's track count, with a count of 0 when tracks are null.
            val songArtist = when {
                isFullRelease.not() -> {
                    getString(R.string.ListeningPreview)
                }
                else -> {
                    val totalTracks = playbackController.currentAudioBook?.tracks?.size ?: 0
                    getString(R.string.TrackCurrentAndTotal, currentTrack?.trackNumber, totalTracks)
                }
            }
            return MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, book.id)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, songArtist)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, book.title ?: "")
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, book.coverImage?.url.toUri().toString())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, totalDuration)
                .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, currentTrack?.trackNumber?.toLong() ?: 4)
                .putLong("android.media.extra.DOWNLOAD_STATUS", if (bookIsDownloaded) 2L else 1L)
                .build()
        }
        return null
    }

    private fun updateMediaSessionPlaybackState() {
        try {
            // A failure while building the state is printed and swallowed, so the metadata and
            // active-flag steps of updateMediaSession still run.
            mediaSession.setPlaybackState(setPlaybackStateAndActions())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order matters: the controller's session data is cleared before the session is refreshed, so
     * the refresh publishes the empty state before the notification goes.
     */
    private fun clearMediaSessionData() {
        playbackController.clearAudiobookMediaSession()
        updateMediaSession()
        stopForegroundServiceAndNotification(true)
        notificationManager.cancel(45382)
        // A pending book from onPlayFromMediaId is started and the slot cleared; otherwise
        // browsers are told to reload.
        if (newMediaItemId != "") {
            playAudiobookFromMediaId(newMediaItemId)
            newMediaItemId = ""
        } else {
            notifyChildrenChanged(PRIVEVO_BROWSABLE_ROOT)
        }
    }

    /**
     * On API 26 and later only the foreground status ends and the flag chooses whether the
     * notification is removed; on older versions the service calls stopSelf instead.
     */
    private fun stopForegroundServiceAndNotification(stopService: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(stopService)
        } else {
            stopSelf()
        }
        isForegroundService = false
    }

    /**
     * Pauses playback when audio output becomes noisy, for example when headphones are unplugged;
     * the registered flag lets register and unregister be called repeatedly.
     */
    inner class BecomingNoisyReceiver(private val context: Context) : BroadcastReceiver() {
        private val noisyIntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        private var registered = false

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
                playbackController.pause()
            }
        }

        fun register() {
            if (!registered) {
                context.registerReceiver(this, noisyIntentFilter)
                registered = true
            }
        }

        fun unregister() {
            if (registered) {
                try {
                    context.unregisterReceiver(this)
                    // The flag is cleared only after a successful unregister; a failure is printed
                    // and the flag stays set.
                    registered = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        private const val CONTENT_STYLE_SUPPORTED = "android.media.browse.CONTENT_STYLE_SUPPORTED"
        private const val CUSTOM_ACTION_BACKWARD_30_SEC = "net.privevo.reader.CUSTOM_ACTION_BACKWARD_30_SEC"
        private const val CUSTOM_ACTION_FORWARD_30_SEC = "net.privevo.reader.CUSTOM_ACTION_FORWARD_30_SEC"
        private const val CUSTOM_ACTION_NEXT_CHAPTER = "net.privevo.reader.CUSTOM_ACTION_NEXT_CHAPTER"
        private const val CUSTOM_ACTION_PLAYBACK_SPEED = "net.privevo.reader.CUSTOM_ACTION_PLAYBACK_SPEED"
        private const val CUSTOM_ACTION_PREVIOUS_CHAPTER = "net.privevo.reader.CUSTOM_ACTION_PREVIOUS_CHAPTER"

        const val PRIVEVO_EMPTY_ROOT = "@empty@"
        const val PRIVEVO_BROWSABLE_ROOT = "/"
        const val PRIVEVO_EMPTY_MEDIA_ID = "media_id_empty"

        /**
         * Pending book id shared across instances; set by onPlayFromMediaId and consumed by
         * clearMediaSessionData.
         */
        var newMediaItemId = ""

        /**
         * Shared current speed, seeded from settings in onCreate and read when building playback
         * states and choosing the speed icon.
         */
        val playbackSpeedRate = MutableLiveData(1f)
        /**
         * Remaining sleep time in milliseconds; -1 means no timer has run yet.
         */
        val sleepTimeMilliseconds: MutableStateFlow<Int> = MutableStateFlow(-1)
        private var sleepTimeCounter: CountDownTimer? = null

        /**
         * Negative values are dropped, so observers see no value until a timer starts, and
         * repeated equal values are suppressed.
         */
        val timeUntilSleep: LiveData<Int> = sleepTimeMilliseconds
            .filter { it >= 0 }
            .distinctUntilChanged()
            .asLiveData()

        /**
         * Starts the service only when it is not already running; if the check throws, it counts
         * as not running and the start goes ahead.
         */
        fun start(context: Context) {
            if (!isAudioServiceActive())
                context.startService(Intent(context, PlaybackService::class.java))
        }

        private fun isAudioServiceActive(): Boolean {
            return try {
                CommonUtils.isRunning(
                    InjectorUtils.context,
                    PlaybackService::class.java
                )
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Any previous timer is cancelled first, so only one countdown runs. For example, 90000
         * emits 90000 at once, then roughly 89000, 88000 and so on each second, and on finish
         * pauses playback and emits 0.
         */
        fun startSleepTimer(milliseconds: Long) {
            sleepTimeMilliseconds.value = milliseconds.toInt()
            sleepTimeCounter?.cancel()
            sleepTimeCounter = object : CountDownTimer(milliseconds, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    sleepTimeMilliseconds.value = millisUntilFinished.toInt()
                }

                override fun onFinish() {
                    InjectorUtils.getPlaybackController().pause()
                    cancelSleepTimer()
                }
            }.start()
        }

        fun cancelSleepTimer() {
            sleepTimeCounter?.cancel()
            // Emitting 0 passes the non-negative filter, so observers see the timer end; the
            // stored state is set to inactive.
            sleepTimeMilliseconds.value = 0
            PrivevoSettings.setSleepTimeState(SleepTimeState.INACTIVE)
        }

        private const val TAG = "PlaybackService"
    }
}

/*
 * Runs an audiobook player that lives in a bottom sheet, with a full player layout and a compact
 * sticky bar, and keeps both in step with playback. Construction caches the bound views and wires
 * click handlers. It also attaches the sheet callback and starts observing offline mode, system
 * settings (for volume) and a command stream that can raise a parallel-listening alert. loadBook
 * is the entry point. It checks withdrawal, then either resyncs the current book or swaps in a
 * fresh view model, subscribes the UI and sets the sheet state. Progress and duration from the
 * playback controller feed the slider, sticky bar and time labels, gated by mIsTracking,
 * dropSingleProgressUpdate and oldProgressState around user seeks.
 */
package net.privevo.reader.view.player

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.privevo.reader.InjectorUtils
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.MetricsBook
import net.privevo.reader.data.network.CommandService
import net.privevo.reader.data.network.getSecondsUntilWithdrawal
import net.privevo.reader.data.network.isWithdrawn
import net.privevo.reader.databinding.ActivityPrivevoBinding
import net.privevo.reader.databinding.PlayerStickyBinding
import net.privevo.reader.databinding.PlayerViewBinding
import net.privevo.reader.extension.setClickableAuthors
import net.privevo.reader.fragment.AuthorFragmentDirections
import net.privevo.reader.fragment.BottomSheetAuthorsMenuFragment
import net.privevo.reader.media.PlaybackController
import net.privevo.reader.media.PlaybackService
import net.privevo.reader.utils.GeneralUtils
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.view.PrivevoDialog
import net.privevo.reader.view.PrivevoDialogMaterial
import net.privevo.reader.viewmodel.PlayerViewModel

/**
 * The bottomSheetBehaviorCallback passed in is overwritten in initView by the internal callback
 * before configureBottomPlayerView registers it, so only the internal one is added to the sheet.
 */
class PlayerView(
    private val fragmentManager: FragmentManager,
    private val navController: NavController,
    private val bindingPrivevoActivity: ActivityPrivevoBinding,
    var bottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback?
) {

    /*************************************
     * fields
     *************************************/
    private val eventTracker = InjectorUtils.getEventTracker()
    /**
     * These bindings stay null until initView assigns them from the activity binding; all later
     * access goes through safe calls.
     */
    var playerBinding: PlayerViewBinding? = null
    var bindingStickyPlayer: PlayerStickyBinding? = null
    var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    /**
     * True while the user drags the track slider; the progress observer ignores playback updates
     * during that time so the thumb does not jump under the finger.
     */
    private var mIsTracking = false
    private var trackSeekBar: AppCompatSeekBar? = null
    private var trackStickyProgressBar: ProgressBar? = null
    private var volumeSeekBar: AppCompatSeekBar? = null
    /**
     * Replaced on every new book in loadBook and briefly null while being swapped; the observers
     * in subscribeUI are attached to whichever instance is current.
     */
    private var viewModel: PlayerViewModel? = null
    /**
     * Id of the book whose view model is bound, or empty when none; loadBook compares against it
     * to choose between a resync and a full rebuild.
     */
    var currentBookId = ""
    private var currentTrackTimeTextView: TextView? = null
    private var remainingTrackTimeTextView: TextView? = null
    /**
     * Guards the playback error dialog so only one is shown at a time; alertDismissed clears it.
     */
    var isAlertActive = false
    /**
     * Set while the parallel-listening dialog is up so repeated stop commands do not stack
     * dialogs; the dialog's dismiss lambda clears it.
     */
    var isParallelListeningAlertActive = false
    /**
     * Becomes true once the service reports running; it makes the stop branch clear currentBookId
     * only after a real start, not on an initial false.
     */
    var serviceInitState = false
    /**
     * Set at the end of the first subscribeUI so the track slider listener is attached only once
     * across book loads.
     */
    var initState = false
    /**
     * Set when a drag ends so the very next progress emission is discarded instead of being
     * applied to the slider.
     */
    var dropSingleProgressUpdate = false
    /**
     * Slider position captured when a drag begins; a later progress emission equal to it is
     * ignored, e.g. drag from 120, observer then emits 120, slider is left alone.
     */
    var oldProgressState = 0
    /**
     * Mirrors the webservice offline flag; it decides whether the bottom navigation or the offline
     * bar is shown when the player collapses.
     */
    var offlineMode = false

    val context: Context = bindingPrivevoActivity.root.context
    val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Bound to the main looper so onChange, and thus the slider update, runs on the UI thread.
     */
    val volumeSettingsObserver = VolumeSettingsObserver(Handler(Looper.getMainLooper()))

    /**
     * Null when the activity binding has no lifecycle owner, in which case the delayed launches
     * below are simply skipped.
     */
    private val playerLifecycleScope: LifecycleCoroutineScope? =
        bindingPrivevoActivity.lifecycleOwner?.lifecycleScope

    /*************************************
     * methods
     *************************************/
    init {
        // initView must run first: configureBottomPlayerView reads the bindings and the callback
        // it sets, and with them still null its safe calls would attach nothing.
        initView()
        configureBottomPlayerView()

        bindingPrivevoActivity.lifecycleOwner?.let { lifecycleOwner: LifecycleOwner ->
            InjectorUtils.getCorelibWebservice().isOfflineMode().observe(lifecycleOwner) {
                offlineMode = it
            }
        }
        // Descendants are included, so a change to any system setting triggers onChange and a
        // reread of the music stream volume.
        context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            volumeSettingsObserver
        )

        // Requires the binding to have a lifecycle owner; the !! throws otherwise, unlike the
        // guarded observers above.
        InjectorUtils.getCatalogRepository().command.observe(bindingPrivevoActivity.lifecycleOwner!!) {
            // The alert appears only for a stop command while nothing is playing-blocked: no alert
            // already up and playback currently active; the flag is set right after the dialog is
            // requested.
            if (CommandService.shouldStopListening(it) && !isParallelListeningAlertActive) {
                if (viewModel?.isPlaying()?.value == true) {
                    PrivevoDialogMaterial.popParallelListening(context) {
                        isParallelListeningAlertActive = false
                    }
                    isParallelListeningAlertActive = true
                }
            }
        }
    }

    /**
     * Maps sheet position to a layout: while sliding, an offset below 0.5 shows the collapsed
     * layout and 0.5 or more the expanded one (0.3 collapsed, 0.7 expanded); settled collapsed or
     * expanded states do the same, and other states change nothing.
     */
    private fun bottomSheetBehaviorCallback(): BottomSheetBehavior.BottomSheetCallback {
        return object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset < 0.5) {
                    handleCollapsed()
                } else {
                    handleExpanded()
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        handleCollapsed()
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        handleExpanded()
                    }
                }
            }
        }
    }

    /**
     * BottomSheetBehavior.from throws if the player container does not carry a bottom sheet
     * behavior inside a CoordinatorLayout. Tapping the sticky bar expands the sheet and tapping
     * the toolbar collapses it.
     */
    private fun configureBottomPlayerView() {
        bottomSheetBehavior =
            BottomSheetBehavior.from(bindingPrivevoActivity.audioPlayer.playerContainer)
        bindingStickyPlayer?.root?.setOnClickListener { expandPlayer() }
        playerBinding?.toolbarPlayer?.setOnClickListener { collapsePlayer() }
        bottomSheetBehaviorCallback?.let { bottomSheetBehavior?.addBottomSheetCallback(it) }
    }

    /**
     * Caches view references, wires every button, syncs the volume slider and observes the sleep
     * timer and playback speed; it must run before anything reads the cached views.
     */
    private fun initView() {
        playerBinding = bindingPrivevoActivity.audioPlayer
        bindingStickyPlayer = playerBinding?.playerSticky
        trackSeekBar = playerBinding?.trackSlider
        trackStickyProgressBar = bindingStickyPlayer?.trackProgressBar
        volumeSeekBar = playerBinding?.volumeSlider
        currentTrackTimeTextView = playerBinding?.currentTrackTime
        remainingTrackTimeTextView = playerBinding?.remainingTrackTime
        bottomSheetBehaviorCallback = bottomSheetBehaviorCallback()

        // The event is chosen by reading isPlaying after playPauseTrack: pause events by default,
        // play events whenever the value read is not true.
        playerBinding?.playButton?.setOnClickListener {
            playerBinding?.viewModel?.playPauseTrack()

            var audioBookEvent = Event.AUDIOBOOK_PAUSED_BUTTON_CLICKED
            var metricsActionPlay = Action.AUDIOBOOK_PAUSE_BUTTON_CLICKED

            if (playerBinding?.viewModel?.isPlaying()?.value != true) {
                audioBookEvent = Event.AUDIOBOOK_PLAY_BUTTON_CLICKED
                metricsActionPlay = Action.AUDIOBOOK_PLAY_BUTTON_CLICKED
            }

            eventTracker.track(audioBookEvent)
            PrivevoMetricsTrackingService.Instance.trackAction(
                metricsActionPlay,
                MetricsBook(playerBinding?.viewModel?.book?.id)
            )
        }

        // Detaches the progress and duration observers before closing so the closed controller no
        // longer writes to the slider. It then clears the active audiobook id, cancels any sleep
        // timer and asks for an app review before tracking the close.
        playerBinding?.playerSticky?.closePlayerButton?.setOnClickListener {
            bindingPrivevoActivity.lifecycleOwner?.let { lifecycleOwner ->
                playerBinding?.viewModel?.playbackController?.progress?.removeObservers(lifecycleOwner)
                playerBinding?.viewModel?.playbackController?.duration?.removeObservers(lifecycleOwner)
            }

            playerBinding?.viewModel?.playbackController?.closeAudioPlayer()
            PrivevoSettings.setActiveAudiobookId("")
            PlaybackService.cancelSleepTimer()
            playerBinding?.viewModel?.requestAppReview()

            val metricsAction =
                Action.BOOK_CLOSED
            PrivevoMetricsTrackingService.Instance.trackAction(
                metricsAction,
                MetricsBook(playerBinding?.viewModel?.book?.id)
            )
        }

        // Unlike the main play button, the state is read before toggling, so a playing book
        // records a pause event.
        playerBinding?.playerSticky?.playButton?.setOnClickListener {
            val playing = playerBinding?.viewModel?.isPlaying()?.value ?: false
            eventTracker.track(if (playing) Event.AUDIOBOOK_STICKY_PLAYER_PAUSE else Event.AUDIOBOOK_STICKY_PLAYER_PLAY)

            val metricsAction =
                if (playerBinding?.viewModel?.isPlaying()?.value == true) Action.AUDIOBOOK_STICKY_PLAYER_PAUSE else Action.AUDIOBOOK_STICKY_PLAYER_PLAY
            PrivevoMetricsTrackingService.Instance.trackAction(
                metricsAction,
                MetricsBook(playerBinding?.viewModel?.book?.id)
            )

            playerBinding?.viewModel?.playPauseTrack()
        }

        playerBinding?.forwardButton?.setOnClickListener {
            playerBinding?.viewModel?.forward()
            eventTracker.track(Event.AUDIOBOOK_FAST_FORWARD_BUTTON_CLICKED)

            val metricsAction = Action.AUDIOBOOK_FAST_FORWARD_BUTTON_CLICKED
            PrivevoMetricsTrackingService.Instance.trackAction(
                metricsAction,
                MetricsBook(playerBinding?.viewModel?.book?.id)
            )
        }

        playerBinding?.backwardButton?.setOnClickListener {
            playerBinding?.viewModel?.rewind()
            eventTracker.track(Event.AUDIOBOOK_FAST_BACKWARD_BUTTON_CLICKED)

            val metricsAction = Action.AUDIOBOOK_FAST_BACKWARD_BUTTON_CLICKED
            PrivevoMetricsTrackingService.Instance.trackAction(
                metricsAction,
                MetricsBook(playerBinding?.viewModel?.book?.id)
            )
        }

        playerBinding?.tracksButton?.setOnClickListener {
            playerBinding?.viewModel?.book?.id?.let {
                val action = NavPrivevoDirections.actionGlobalPlayerTableOfContents(it)
                navController.navigateSafe(action)
            }
        }

        playerBinding?.sleepTimerButton?.setOnClickListener {
            val bookId = playerBinding?.viewModel?.book?.id
            val action = NavPrivevoDirections.actionGlobalSleepTimer(bookId)
            navController.navigateSafe(action)
        }

        playerBinding?.playbackSpeedButton?.setOnClickListener {
            val bookId = playerBinding?.viewModel?.book?.id
            val action = NavPrivevoDirections.actionGlobalPlaybackSpeed(bookId)
            navController.navigateSafe(action)
        }

        // First press passes true; the flag then stays false until a coroutine resets it 1000 ms
        // after each press, so a press at 0 ms passes true, at 400 ms false, at 1500 ms true. If
        // the lifecycle scope is null the flag is never reset.
        var restartCurrentTrack = true
        playerBinding?.tracksControlBar?.previousTrackButton?.setOnClickListener {
            playerBinding?.viewModel?.playPreviousTrack(restartCurrentTrack)
            restartCurrentTrack = false
            playerLifecycleScope?.launch {
                delay(1000)
                restartCurrentTrack = true
            }
        }

        playerBinding?.tracksControlBar?.nextTrackButton?.setOnClickListener {
            playerBinding?.viewModel?.playNextTrack()
        }

        playerBinding?.tracksControlBar?.tracksTitle?.setOnClickListener {
            playerBinding?.viewModel?.book?.id?.let {
                val action = NavPrivevoDirections.actionGlobalPlayerTableOfContents(it)
                navController.navigateSafe(action)
            }
        }

        // Must run after volumeSeekBar is cached above, otherwise the volume listener is never
        // attached.
        handleVolume()

        // The elvis return leaves initView without registering either observer when there is no
        // lifecycle owner. The label is blanked when the timer is inactive or the remaining time
        // is zero or less; otherwise it shows the formatted time.
        PlaybackService.getTimeUntilSleep().observe(bindingPrivevoActivity.lifecycleOwner ?: return) { millis ->
            when (val sleepTimeLabelView = playerBinding?.sleepTimeLabel) {
                null -> return@observe
                else -> {
                    val sleepTimerNotActive = viewModel?.isSleepTimerInactive() == true
                    if (sleepTimerNotActive) sleepTimeLabelView.text = ""
                    else when {
                        millis != null && millis <= 0 -> sleepTimeLabelView.text = ""
                        else -> sleepTimeLabelView.text = GeneralUtils.getFormattedSleepTime(millis!!)
                    }
                }
            }
        }
        // Reassigning the same view model to the binding makes the layout re-evaluate its
        // expressions, which picks up the new rate.
        PlaybackService.getPlaybackSpeedRate().observe(bindingPrivevoActivity.lifecycleOwner ?: return) { speedRate ->
            if (speedRate != null) {
                // rebind the view model so the new speed rate is shown
                playerBinding?.viewModel = viewModel
            }
        }
    }

    /**
     * Progress maps one to one onto the music stream volume index, since updateVolumeProgress sets
     * the slider max to the stream max. Only user drags are written back, with flags 0, so
     * programmatic updates from the observer do not loop back into the audio manager.
     */
    private fun handleVolume() {
        updateVolumeProgress()
        volumeSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        progress,
                        0
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * The slider listener is attached only on the first call, guarded by initState, but the
     * LiveData observers are added on every call; loadBook removes the previous view model's
     * observers before calling this.
     */
    private fun subscribeUI() {
        when (initState) {
            true -> {}
            else -> {
                trackSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        if (fromUser) {
                            // During a drag only the time labels follow the finger; playback is
                            // not moved until the drag ends.
                            updateTrackSeekProgress(progress)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        mIsTracking = true
                        oldProgressState = trackSeekBar?.progress ?: 0
                    }

                    // Seeks once on release; if the slider is gone the early return leaves
                    // mIsTracking set. Otherwise dragging ends and the next progress emission is
                    // marked for dropping.
                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        viewModel?.seekToPosition(trackSeekBar?.progress ?: return)
                        mIsTracking = false
                        dropSingleProgressUpdate = true
                    }
                })
            }
        }

        // Disables the slider while a request is pending; invalidateAll forces the layout to
        // rebind with the new request state.
        viewModel?.requestState?.observe(bindingPrivevoActivity.lifecycleOwner ?: return) {
            playerBinding?.requestState = it ?: return@observe
            trackSeekBar?.isEnabled = !it.pending
            playerBinding?.invalidateAll()
        }

        // On false the player holder is hidden and the bottom navigation shown unless offline.
        // currentBookId is cleared only if the service had been running, so a later loadBook of
        // the same id rebuilds. On true the holder is shown and the controller observers are
        // attached.
        viewModel?.serviceState?.observe(bindingPrivevoActivity.lifecycleOwner ?: return) {
            playerBinding?.viewModel = viewModel
            if (!it && !offlineMode) bindingPrivevoActivity.bottomNavigation.visibility = View.VISIBLE
            if (!it) {
                if (serviceInitState) {
                    currentBookId = ""
                    serviceInitState = false
                }
                bindingPrivevoActivity.playerHolder.visibility = View.GONE
            }
            if (it) {
                serviceInitState = true
                bindingPrivevoActivity.playerHolder.visibility = View.VISIBLE

                viewModel?.playbackController?.progress?.observe(
                    bindingPrivevoActivity.lifecycleOwner ?: return@observe
                ) {
                    // Three gates apply in order: skip one emission right after a seek, skip
                    // everything while dragging, then skip a value equal to the drag's starting
                    // position.
                    if (dropSingleProgressUpdate) {
                        dropSingleProgressUpdate = false
                        return@observe
                    }
                    if (mIsTracking) {
                        return@observe
                    }
                    if (oldProgressState == it) {
                        return@observe
                    }
                    // The slider and sticky bar share one scale because the duration observer sets
                    // the same max on both.
                    trackSeekBar?.progress = it!!
                    trackStickyProgressBar?.progress = it
                    updateTrackSeekProgress(it)
                }
                viewModel?.playbackController?.duration?.observe(
                    bindingPrivevoActivity.lifecycleOwner ?: return@observe
                ) {
                    // Recomputes the labels after a new max, because the remaining time depends on
                    // it.
                    trackSeekBar?.max = it!!
                    trackStickyProgressBar?.max = it

                    updateTrackSeekProgress(trackSeekBar?.progress ?: 0)
                }
                viewModel?.playbackController?.playbackError?.observe(
                    bindingPrivevoActivity.lifecycleOwner ?: return@observe
                ) {
                    // A second error emitted while a dialog is open is ignored, not queued.
                    if (!isAlertActive) {
                        PrivevoDialogMaterial.popPlaybackError(context, it) { alertDismissed() }
                        isAlertActive = true
                    }
                }
            }
        }

        initState = true
    }

    /**
     * The current label shows the position. The remaining label shows slider max minus position
     * with a leading "-", for example max 300 and position 60 give 240; it falls back to 0 when
     * there is no slider.
     */
    private fun updateTrackSeekProgress(seekPosition: Int) {
        currentTrackTimeTextView?.text = GeneralUtils.getFormattedTrackTime(seekPosition.toLong())
        if (remainingTrackTimeTextView != null) {
            val remainingTime = trackSeekBar?.let { it.max - seekPosition }?.toLong() ?: 0
            remainingTrackTimeTextView?.text =
                GeneralUtils.getFormattedTrackTime(remainingTime, "-")
        }
    }

    /**
     * Shows the sticky bar, hides the player toolbar and brings back the bottom navigation, or the
     * offline bar when offline. Selection moves to the sticky bar's title and off the full
     * player's title.
     */
    fun handleCollapsed() {
        playerBinding?.toolbarPlayer?.visibility = View.GONE
        bindingStickyPlayer?.root?.visibility = View.VISIBLE

        when (offlineMode) {
            false -> bindingPrivevoActivity.bottomNavigation.visibility = View.VISIBLE
            else -> bindingPrivevoActivity.offlineBar.offlineModeContainer.visibility = View.VISIBLE
        }
        (playerBinding?.bookTitleTextView as TextView).isSelected = false
        (playerBinding?.playerSticky?.bookTitleTextView as TextView).isSelected = true
    }

    /**
     * Hides every bar at once, then hides the bottom navigation again after 100 ms on the main
     * thread, overriding any visibility change that lands in between; title selection moves to the
     * full player.
     */
    fun handleExpanded() {
        playerBinding?.toolbarPlayer?.visibility = View.VISIBLE
        bindingStickyPlayer?.root?.visibility = View.GONE
        bindingPrivevoActivity.bottomNavigation.visibility = View.GONE
        bindingPrivevoActivity.offlineBar.offlineModeContainer.visibility = View.GONE

        // hide the nav bar with a tiny delay
        playerLifecycleScope?.launch(Dispatchers.Main) {
            delay(100)
            bindingPrivevoActivity.bottomNavigation.visibility = View.GONE
        }
        (playerBinding?.bookTitleTextView as TextView).isSelected = true
        (playerBinding?.playerSticky?.bookTitleTextView as TextView).isSelected = false
    }

    /**
     * Order matters: the withdrawal check may abort before any state changes. Next comes the
     * resync or rebuild, and only then is the sheet state set. Any of the elvis returns inside the
     * rebuild branch also skips the sheet handling at the end.
     */
    fun loadBook(
        book: Book,
        expandPlayer: Boolean,
        viewModelRenew: Boolean,
        collapsePlayer: Boolean = false
    ) {

        // A withdrawn book with zero or fewer seconds left stops the load with an error dialog;
        // with time remaining, for example 3600 seconds, a warning is shown and loading continues.
        if (book.isWithdrawn()) {
            val secBeforeWithdrawal = book.getSecondsUntilWithdrawal()
            if (secBeforeWithdrawal <= 0) {
                PrivevoDialog.popBookWithdrawnError(context)
                return
            } else {
                PrivevoDialog.popBookWillBeWithdrawn(context, secBeforeWithdrawal)
            }
        }

        // The same book without a forced renew only resyncs progress, passing true unless the
        // caller asked to collapse; anything else rebuilds the view model.
        if (currentBookId == book.id && !viewModelRenew) {
            PlaybackController.syncListeningProgress(!collapsePlayer)
        } else {
            currentBookId = book.id

            // The old view model's observers are removed before it is dropped, so its controller
            // no longer drives these views once the new one is bound.
            viewModel?.serviceState?.removeObservers(bindingPrivevoActivity.lifecycleOwner ?: return)
            viewModel?.playbackController?.progress?.removeObservers(
                bindingPrivevoActivity.lifecycleOwner ?: return
            )
            viewModel?.playbackController?.duration?.removeObservers(
                bindingPrivevoActivity.lifecycleOwner ?: return
            )
            viewModel?.requestState?.removeObservers(bindingPrivevoActivity.lifecycleOwner ?: return)

            // Resets the widget-start flag, zeroes the time labels and clears any pending drop so
            // the new book's first progress emission is applied.
            PrivevoSettings.setABStartedFromWidget(false)
            viewModel = null
            updateTrackSeekProgress(0)
            dropSingleProgressUpdate = false

            // The renew flag and the inverse of collapsePlayer are passed on when the view model
            // is created.
            viewModel = InjectorUtils.getPlayerViewModel(book, viewModelRenew, !collapsePlayer)


            playerBinding?.viewModel = viewModel

            // tracking
            val isBookBorrowed = viewModel?.repo?.isBorrowed(book) == true

            val audioStartedEvent =
                if (isBookBorrowed) Event.AUDIOBOOK_START_PLAYING
                else Event.AUDIOBOOK_START_PLAYING_PREVIEW

            var audioMetricsEvent = Action.AUDIOBOOK_START_PLAY_PREVIEW
            if (isBookBorrowed) audioMetricsEvent = Action.AUDIOBOOK_START_PLAYING

            eventTracker.trackBook(audioStartedEvent, book)
            PrivevoMetricsTrackingService.Instance.trackAction(audioMetricsEvent, MetricsBook(book.id))


            // Runs after the new view model is bound because every observer is attached to it. If
            // the authors button is missing, the cast's return ends loadBook before the sheet
            // state below is set.
            subscribeUI()

            (playerBinding?.root?.findViewById(R.id.authorsButton) as Button? ?: return).setClickableAuthors(
                book.authors,
                ::openAuthor,
                ::openAuthorsMenu,
                context.resources.getInteger(R.integer.authors_max_lines),
            )
        }

        // Expand wins. Without a forced renew or collapse, the sheet is hidden and the collapsed
        // layout applied. With collapse, the sheet is collapsed. A renew without collapse leaves
        // the sheet as it is.
        if (expandPlayer) {
            this.expandPlayer()
        } else {
            if (!viewModelRenew && !collapsePlayer) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                handleCollapsed()
            }
            if (collapsePlayer) {
                collapsePlayer()
                handleCollapsed()
            }
        }
    }

    /**
     * Dismiss callback for the playback error dialog; it reopens the guard for the next error.
     */
    private fun alertDismissed() {
        isAlertActive = false
    }

    /**
     * Clears the parallel-listening guard so another stop command can show the dialog.
     */
    private fun isParallelListeningAlertDismissed() {
        isParallelListeningAlertActive = false
    }

    /**
     * The max is set before the progress because a SeekBar clamps progress to its current max,
     * which would cut off a volume above an older, smaller max.
     */
    fun updateVolumeProgress() {
        volumeSeekBar?.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        volumeSeekBar?.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    private fun expandPlayer() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun collapsePlayer() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Handed to the authors menu so picking an author collapses both the sheet and the layout.
     */
    private fun onAuthorSelected(){
        collapsePlayer()
        handleCollapsed()
    }

    /**
     * Does nothing when no book is loaded, since the menu needs a book id.
     */
    private fun openAuthorsMenu(){
        val bookId = viewModel?.book?.id ?: return
        BottomSheetAuthorsMenuFragment.newInstance(bookId, ::onAuthorSelected, SCREEN_NAME).also {
            it.show(fragmentManager, it.tag)
        }
    }

    /**
     * Collapses the sheet and layout before navigating to the author, passing 0 as the second
     * argument.
     */
    private fun openAuthor(authorId: String){
        val target = AuthorFragmentDirections.actionGlobalAuthorFragment(authorId, 0)

        collapsePlayer()
        handleCollapsed()

        navController.navigateSafe(target)
    }

    /**
     * Fires for any system setting change, not only volume, and each time rereads the music stream
     * into the slider.
     */
    inner class VolumeSettingsObserver(handler: Handler) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            updateVolumeProgress()
        }
    }

    /**
     * SCREEN_NAME is handed to the authors menu when it is opened from the player.
     */
    companion object {
        const val LISTEN_DEEP_LINK = "privevo://listen/"
        const val SCREEN_NAME = "Player_View"
    }
}

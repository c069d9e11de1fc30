/*
 * Runs the audio player screen for one book: onCreate reads the book id from the arguments and
 * gets a PlayerViewModel and the AudioManager, then onCreateView inflates the binding and
 * subscribeUI wires all views to LiveData and click handlers. Track position moves in both
 * directions: incoming playback progress is written to the track slider, and drags on the slider
 * become seeks. The flags mIsTracking, oldProgressState and dropSingleProgressUpdate are shared
 * between those two paths so incoming updates are ignored while the user drags or right after a
 * seek. The music volume slider is kept in sync through a settings ContentObserver that is
 * registered in subscribeUI and unregistered in onDestroy. Leaving for an author or the book
 * details finishes the host activity with a result code and an id extra.
 */
package net.privevo.reader.fragment

import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.privevo.reader.InjectorUtils
import net.privevo.reader.NavPlayerDirections
import net.privevo.reader.R
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.network.CommandService
import net.privevo.reader.data.network.secondsUntilWithdrawal
import net.privevo.reader.data.network.isWithdrawn
import net.privevo.reader.databinding.FragmentPlayerBinding
import net.privevo.reader.extension.setClickableAuthors
import net.privevo.reader.media.PlaybackService
import net.privevo.reader.utils.GeneralUtils
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.view.PrivevoDialog
import net.privevo.reader.view.PrivevoDialogMaterial
import net.privevo.reader.viewmodel.PlayerViewModel

@Suppress("DEPRECATION")
class PlayerFragment : BaseFragment(TrackingScreenName.AUDIO_PLAYER) {

    private var bookId: String? = null

    /**
     * The starting value -2 is never equal to a non-negative progress value, so the first such
     * update always passes the duplicate check in the progress observer.
     */
    var oldProgressState: Int = -2
    /**
     * Set when the user releases the track slider, so the progress observer discards the next
     * emission instead of writing it to the slider.
     */
    var dropSingleProgressUpdate: Boolean = false

    lateinit var binding: FragmentPlayerBinding

    private var viewModel: PlayerViewModel? = null
    private lateinit var audioManager: AudioManager

    /**
     * True from the touch start to the touch stop on the track slider; while it is set, incoming
     * playback progress is ignored.
     */
    private var mIsTracking = false
    var offlineMode = false
    /**
     * Set when a playback error dialog is shown and cleared by alertDismissed, so only one such
     * dialog is open at a time.
     */
    var isAlertActive: Boolean = false
    /**
     * Same guard for the parallel listening dialog, cleared by isParallelListeningAlertDismissed.
     */
    var isParallelListeningAlertActive: Boolean = false

    /**
     * The handler is bound to the main looper, so onChange runs on the main thread, where it can
     * update the volume slider.
     */
    private val volumeSettingsObserver = VolumeSettingsObserver(Handler(Looper.getMainLooper()))

    private val onTrackSeekChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only drags by the user update the time labels here; programmatic slider changes get
            // their labels from the progress and duration observers.
            if (fromUser) {
                updateTrackSeekProgress(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            mIsTracking = true
            // Remembers the position at touch start; if playback then reports this same value, the
            // observer treats it as a duplicate and skips it.
            oldProgressState = binding.trackSlider.progress
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // One seek is sent when the finger lifts, not one per drag step.
            viewModel?.seekToPosition(binding.trackSlider.progress)
            mIsTracking = false
            dropSingleProgressUpdate = true
        }
    }

    inner class VolumeSettingsObserver(handler: Handler?) : ContentObserver(handler) {

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // Any change under Settings.System reaches this, so the slider re-reads the music
            // stream volume whether or not the volume was what changed.
            updateVolumeProgress()
        }
    }

    fun updateVolumeProgress() {
        // Max is set before progress because SeekBar clamps progress to the current max.
        binding.volumeSlider.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        binding.volumeSlider.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    private fun handleVolume() {

        updateVolumeProgress()

        binding.volumeSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Flags 0 sets the volume without showing the system volume panel.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                }
            }
        })
    }

    private fun initBottomSheetBehavior() {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.playerContainer)
        // The sheet opens expanded and can be hidden; dragging it to the hidden state closes the
        // whole activity with no exit animation.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) { }
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    requireActivity().finish()
                    requireActivity().overridePendingTransition(0, 0)
                }
            }
        })
    }

    private fun subscribeUI() {

        binding.viewModel = viewModel

        PrivevoSettings.setABStartedFromWidget(false)

        if (viewModel?.book?.isWithdrawn == true) {
            val withdrawalSeconds = viewModel?.book?.secondsUntilWithdrawal
            // A non-null count at or below zero means the book is already gone; a positive count,
            // for example 3600, is passed to the warning dialog; a null count shows no dialog.
            if (withdrawalSeconds != null && withdrawalSeconds <= 0) {
                // book withdrawn, show error
                PrivevoDialog.popBookWithdrawnError(requireContext())
            } else {
                val dialogContext = requireContext()
                // book will be withdrawn, show remaining seconds until withdrawal
                withdrawalSeconds?.also { PrivevoDialog.popBookWillBeWithdrawn(dialogContext, it) }
            }
        }

        viewModel?.trackBook()

        initBottomSheetBehavior()

        viewModel?.offlineMode?.observe(viewLifecycleOwner) {
            offlineMode = it
        }

        // notifyForDescendants is true, so changes to any setting under this URI notify the volume
        // observer.
        requireActivity().contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, volumeSettingsObserver)

        InjectorUtils.getCatalogRepository().command.observe(viewLifecycleOwner) {
            // The parallel listening dialog appears only while playback is running and no such
            // dialog is already open.
            if (CommandService.shouldStopListening(it) && !isParallelListeningAlertActive) {
                if (viewModel?.isPlaying?.value == true) {
                    PrivevoDialogMaterial.popParallelListening(requireContext(), ::isParallelListeningAlertDismissed)
                    isParallelListeningAlertActive = true
                }
            }
        }
        binding.trackSlider.setOnSeekBarChangeListener(onTrackSeekChangeListener)

        viewModel?.requestState?.observe(viewLifecycleOwner) { syncRequestModel ->
            if (syncRequestModel == null) return@observe

            binding.requestState = syncRequestModel
            // Seeking is blocked while a request is pending and is enabled again when the next
            // state arrives with pending false.
            binding.trackSlider.isEnabled = !syncRequestModel.pending
            binding.invalidateAll()
        }

        viewModel?.serviceState?.observe(viewLifecycleOwner) {

            binding.viewModel = viewModel
            // The playback controller's progress, duration and error observers are attached only
            // after the service state reports true.
            if (!it) return@observe

            viewModel?.playbackController?.progress?.observe(viewLifecycleOwner) { currentProgress ->
                if (dropSingleProgressUpdate) {
                    dropSingleProgressUpdate = false
                    return@observe
                }
                // Example: with oldProgressState 5000, an emission of 5000 is skipped and an
                // emission of 6000 moves the slider, updates the labels and stores 6000.
                if (mIsTracking
                    || (currentProgress != null && oldProgressState == currentProgress)) {
                    return@observe
                }

                binding.trackSlider.progress = currentProgress!!
                updateTrackSeekProgress(currentProgress)
                oldProgressState = currentProgress
            }

            viewModel?.playbackController?.duration?.observe(viewLifecycleOwner) { duration ->
                binding.trackSlider.max = duration
                // The labels are recomputed because the remaining time depends on the slider max.
                updateTrackSeekProgress(binding.trackSlider.progress)
            }

            viewModel?.playbackController?.playbackError?.observe(viewLifecycleOwner) { error ->
                if (!isAlertActive) {
                    // Errors that arrive while a dialog is already open are dropped, not queued.
                    PrivevoDialogMaterial.popPlaybackError(requireContext(), error, ::alertDismissed)
                    isAlertActive = true
                }
            }
        }

        binding.playButton.setOnClickListener {
            viewModel?.playPauseTrack()
        }

        binding.forwardButton.setOnClickListener {
            viewModel?.forward()
        }

        binding.backwardButton.setOnClickListener {
            viewModel?.rewind()
        }

        binding.tracksButton.setOnClickListener {
            viewModel?.book?.id?.also { bookId ->
                findNavController().navigateSafe(
                    NavPlayerDirections.actionGlobalPlayerTableOfContents(bookId)
                )
            }
        }

        binding.sleepTimerButton.setOnClickListener {
            findNavController().navigateSafe(
                NavPlayerDirections.actionGlobalSleepTimer(viewModel?.book?.id)
            )
        }

        binding.playbackSpeedButton.setOnClickListener {
            findNavController().navigateSafe(
                NavPlayerDirections.actionGlobalPlaybackSpeed(viewModel?.book?.id)
            )
        }

        // the first press restarts the current track, a second press within a second goes to the previous one
        var restartCurrentTrack = true
        binding.tracksControlBar.previousTrackButton.setOnClickListener {
            // Each press passes the current flag and then clears it, and each press starts its own
            // one-second reset. Example: a press at 0 s passes true, a press at 0.5 s passes
            // false, and the flag turns true again at 1 s when the first timer ends.
            viewModel?.playPreviousTrack(restartCurrentTrack).also { restartCurrentTrack = false }
            lifecycleScope.launch {
                delay(1000)
                restartCurrentTrack = true
            }
        }

        binding.tracksControlBar.nextTrackButton.setOnClickListener {
            viewModel?.playNextTrack()
        }

        binding.tracksControlBar.tracksTitle.setOnClickListener {
            viewModel?.book?.id?.also { bookId ->
                findNavController().navigateSafe(
                    NavPlayerDirections.actionGlobalPlayerTableOfContents(bookId)
                )
            }
        }

        binding.bookImageView.setOnClickListener {
            openBookDetails()
        }

        binding.bookTitleTextView.setOnClickListener {
            openBookDetails()
        }

        handleVolume()

        PlaybackService.timeUntilSleep.observe(viewLifecycleOwner) {
            // The label stays empty while the sleep timer is inactive or when the remaining time
            // is zero or less; a null value is handed to the formatter.
            if (viewModel?.isSleepTimerInactive == true) {
                binding.sleepTimeLabel.text = ""
                return@observe
            }
            if (it != null && it <= 0) {
                binding.sleepTimeLabel.text = ""
            } else {
                binding.sleepTimeLabel.text = GeneralUtils.getFormattedSleepTime(it?.toLong())
            }
        }

        PlaybackService.playbackSpeedRate.observe(viewLifecycleOwner) {
            if (it != null) {
                // Assigning the view model again makes the binding refresh its expressions, such
                // as the speed shown; null rates are ignored.
                binding.viewModel = viewModel
            }
        }

        viewModel?.title?.observe(viewLifecycleOwner) {
            binding.viewModel = viewModel
        }

        // enable marquee for long title
        binding.bookTitleTextView.isSelected = true

        val linesCount = resources.getInteger(R.integer.authors_max_lines)
        viewModel?.book?.authors?.also { authors ->
            binding.apply {
                // The author view is limited to the number of lines in the authors_max_lines
                // resource; tapping an author or the overflow calls openAuthor or openAuthorsMenu.
                authorsButton.setClickableAuthors(authors, ::openAuthor, ::openAuthorsMenu, linesCount)
                toolbarPlayer.setOnClickListener { requireActivity().finish() }
            }
        }
    }

    private fun openAuthorsMenu() {
        val supportFragmentManager = requireActivity().supportFragmentManager
        // Nothing is shown if the book or its id is null.
        val bottomSheetAuthorsFragment = BottomSheetAuthorsMenuFragment.newInstance(
            (viewModel?.book ?: return).id ?: return,
            SCREEN_NAME,
            ::openAuthor,
        )
        bottomSheetAuthorsFragment.show(
            supportFragmentManager,
            bottomSheetAuthorsFragment.tag
        )
    }

    private fun openAuthor(authorId: String) {
        val intent = Intent()
        val extras = Bundle()
        extras.putString("authorId", authorId)
        intent.putExtras(extras)
        // The host activity finishes with result code 2789 and the author id under the key
        // "authorId".
        requireActivity().setResult(2789, intent)
        requireActivity().finish()
    }

    private fun openBookDetails() {
        val intent = Intent()
        val extras = Bundle()
        // This uses the id from the fragment arguments, not the id on the view model's book.
        extras.putString("bookId", bookId)
        intent.putExtras(extras)
        requireActivity().setResult(8927, intent)
        requireActivity().finish()
    }

    private fun updateTrackSeekProgress(progress: Int) {
        binding.currentTrackTime.text = GeneralUtils.getFormattedTrackTime(progress.toLong())
        // The remaining time is the slider max minus progress, shown with a "-" prefix; with max
        // 300000 and progress 120000 it formats 180000. A null slider would give 0.
        binding.remainingTrackTime.text = GeneralUtils.getFormattedTrackTime((binding.trackSlider?.let {
            (it.max - progress).toLong()
        } ?: 0L), "-")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bookId = arguments?.let { PlayerFragmentArgs.fromBundle(it).bookId }

        // Without a book id no view model is created and the method returns at this point.
        bookId?.also {
            viewModel = InjectorUtils.getPlayerViewModel(it)
        } ?: return

        audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // subscribeUI needs viewModel and audioManager from onCreate, because handleVolume reads
        // the stream volume.
        binding = FragmentPlayerBinding.inflate(inflater)
        subscribeUI()
        return binding.root
    }

    private fun alertDismissed() {
        isAlertActive = false
    }

    private fun isParallelListeningAlertDismissed() {
        isParallelListeningAlertActive = false
    }

    override fun onDestroy() {
        // Unregistering is wrapped so that any exception is printed and super.onDestroy still
        // runs.
        try { requireActivity().contentResolver.unregisterContentObserver(volumeSettingsObserver) } catch (e: Exception) { e.printStackTrace() }
        super.onDestroy()
    }

    companion object {
        /**
         * Passed to the authors bottom sheet as the name of the screen that opened it.
         */
        const val SCREEN_NAME = "Player_View"
    }
}

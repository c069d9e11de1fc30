/*
 * Exposes the audiobook player's state and actions to a screen by wrapping the shared playback
 * controller, the repository and two analytics trackers. The book is read from the controller
 * once, at construction, and feeds the title, download progress, author and track labels, while
 * borrow status is asked of the repository again on each read. User actions go to the controller
 * first and are then reported to both the event tracker and the metrics service.
 */
package net.privevo.reader.viewmodel

import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import kotlinx.coroutines.flow.combine
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.MetricsBook
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.media.PlaybackController

class PlayerViewModel(val bookId: String, val repo: Repository) : ViewModel() {

    val playbackController = InjectorUtils.playbackController
    val offlineMode = repo.offlineMode
    val isPlaying = playbackController.isPlaying
    val requestState = playbackController.requestState
    val serviceState = playbackController.serviceState
    private val eventTracker = InjectorUtils.eventTracker

    /**
     * Read once when the view model is built, so later changes to the controller's current book do
     * not reach this field or anything derived from it.
     */
    val book = playbackController.currentAudioBook
    /**
     * Preview tracks get the book title placed in the preview format string; otherwise the plain
     * title is used, or an empty string when there is no book.
     */
    var title: LiveData<String> = playbackController.isCurrentTrackPreview.map { isCurrentTrackPreview ->
        if (isCurrentTrackPreview) InjectorUtils.context.resources.getString(R.string.AudiobookPreviewTitle, book?.title)
        else book?.title ?: ""
    }
    /**
     * No sources are added, so this emits only the book captured above; it exists to feed the
     * switchMap and combine below.
     */
    private val bookLiveData = MediatorLiveData<Book>().apply { value = book }

    val downloadProgress = bookLiveData.switchMap { book ->
        val factor = if (book.isAudiobook) 1 else 100
        book.downloadProgressLiveData.map { downloadProgress -> (downloadProgress * factor).toInt() }
    }
    // Visible only for a borrowed book whose download is still in progress
    val downloadProgressBarVisibility = downloadProgress.asFlow().combine(bookLiveData.asFlow()) { downloadProgress, book ->
        if (isBorrowed && downloadProgress in (if (book.isAudiobook) 0 else 1)..99) View.VISIBLE else View.GONE
    }.asLiveData()

    private fun totalTracksCount() = book?.tracks?.size ?: 0
    private fun currentTrackPosition() = playbackController.getCurrentTrackPosition()
    private fun currentTrackTitle() = playbackController.getCurrentTrackLiveData().value?.title ?: ""

    /**
     * Names are joined with a bullet separator, a null name becomes empty, and a missing or empty
     * author list gives an empty string.
     */
    fun authors() = book?.authors?.takeIf { it.isNotEmpty() }?.joinToString(" • ") { it.name.orEmpty() } ?: ""

    fun coverPlaceholderColor() = book?.coverImage?.placeholderColor ?: 0xFFFFFF
    fun canPlayPreviousTrack() = isBorrowed
    fun canPlayNextTrack() = playbackController.canPlayNextTrack() && isBorrowed
    fun rewindTime() = PrivevoSettings.getPlayerSettingsRewindTime()
    fun fastForwardTime() = PrivevoSettings.getPlayerSettingsFastForwardTime()
    /**
     * A trailing .0 is dropped before the suffix is added: 1.0 gives "1x" and 1.25 gives "1.25x".
     */
    val playbackRate get() = PrivevoSettings.getPlaybackSpeedRate().toString().let { rate ->
        if (rate.endsWith(".0")) rate.replace(".0", "")+"x" else "${rate}x"
    }
    val isSleepTimerInactive: Boolean get() = PrivevoSettings.getSleepTimeState() == "INACTIVE"
    val tracksTitleString
        get() = if (totalTracksCount() == 0 || currentTrackTitle().isEmpty()) SpannableString(InjectorUtils.context.getString(R.string.Chapters))
            else InjectorUtils.context.getString(R.string.TrackCurrentAndTotal, currentTrackPosition(), totalTracksCount()).let {
                SpannableString(it).apply { setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }

    val isBorrowed get() = repo.isBorrowed(book)

    // Action
    fun playPauseTrack() {
        playbackController.togglePlayback()
        trackPlayPause()
    }
    fun playPreviousTrack(fromStart: Boolean) = playbackController.playPreviousTrack(fromStart)
    fun playNextTrack() = playbackController.playNextTrack()
    fun rewind() {
        playbackController.rewind()
        eventTracker.track(Event.AUDIOBOOK_FAST_BACKWARD_BUTTON_CLICKED)
        PrivevoMetricsTrackingService.instance.trackAction(Action.AUDIOBOOK_FAST_BACKWARD_BUTTON_CLICKED, MetricsBook(book?.id))
    }
    fun forward() {
        playbackController.fastForward()
        eventTracker.track(Event.AUDIOBOOK_FAST_FORWARD_BUTTON_CLICKED)
        PrivevoMetricsTrackingService.instance.trackAction(Action.AUDIOBOOK_FAST_FORWARD_BUTTON_CLICKED, MetricsBook(book?.id))
    }
    fun seekToPosition(pos: Int) = playbackController.seekTo(pos)
    fun trackBook() {
        // With no book nothing is tracked, because the elvis return exits before either tracker is
        // called; this also makes book non-null on the next line.
        eventTracker.trackBook(if (repo.isBorrowed(book)) Event.AUDIOBOOK_START_PLAYING else Event.AUDIOBOOK_START_PLAYING_PREVIEW, book ?: return)
        PrivevoMetricsTrackingService.instance.trackAction(if (repo.isBorrowed(book)) Action.AUDIOBOOK_START_PLAYING else Action.AUDIOBOOK_START_PLAY_PREVIEW, MetricsBook(book.id))
    }

    private fun trackPlayPause() {
        eventTracker.track(if (isPlaying.value == true) Event.AUDIOBOOK_PAUSED_BUTTON_CLICKED else Event.AUDIOBOOK_PLAY_BUTTON_CLICKED)
        PrivevoMetricsTrackingService.instance.trackAction(if (isPlaying.value == true) Action.AUDIOBOOK_PAUSE_BUTTON_CLICKED else Action.AUDIOBOOK_PLAY_BUTTON_CLICKED, MetricsBook(book?.id))
    }
}

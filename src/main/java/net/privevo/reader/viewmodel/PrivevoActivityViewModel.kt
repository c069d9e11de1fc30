/*
 * Holds the activity-level screen state. It re-exposes LiveData from the web service, the tracks
 * repository and the playback controller, and wraps user actions such as play/pause, closing the
 * player and switching offline mode. Title, cover and metrics calls read the active release from
 * the beat service at the time they run.
 */
package net.privevo.reader.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import net.privevo.core.bridge.UserAccount
import net.privevo.reader.BeatComponentsProvider
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.data.Repository
import net.privevo.reader.data.TracksRepository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.MetricsBook
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.User
import net.privevo.reader.data.network.CorelibWebservice
import net.privevo.reader.media.PlaybackController
import net.privevo.reader.media.PlaybackService
import net.privevo.reader.utils.SingleLiveEvent

class PrivevoActivityViewModel(
    val corelibWebservice: CorelibWebservice,
    val repo: Repository,
    tracksRepository: TracksRepository,
) {

    /**
     * This is the web service's own LiveData instance, so a value posted from either side is seen
     * by both; user below is shared the same way.
     */
    val offlineMode: MutableLiveData<Boolean> = corelibWebservice.isOfflineMode
    val accountNotifications = corelibWebservice.accountNotifications
    /**
     * distinctUntilChanged drops repeated equal values, so a second true in a row does not signal
     * the popup again.
     */
    val showAudioBooksOutOfDiskPopup: LiveData<Boolean> = tracksRepository.audioBooksDownloadFailedWithOutOfDiskSpace.distinctUntilChanged()

    private val eventTracker = InjectorUtils.getEventTracker()

    val user: MutableLiveData<User?> = corelibWebservice.user
    val requestStateActiveAudiobook = MutableLiveData<RequestState>()

    var activeAudiobook = SingleLiveEvent<Book>()

    /**
     * This getter queries the beat service on every access instead of caching the release.
     */
    val activeRelease: Book? get() = BeatComponentsProvider.defaultInstance().beatService.activeRelease.value as Book?

    val deviceStorageLow = BeatComponentsProvider.defaultInstance().tracksRepository.deviceStorageLow

    val reviewRequestTrigger = repo.reviewRequestTrigger

    // Asks for an app review once more than half of a borrowed audiobook has been listened to
    private fun requestAppReview() {
        if (repo.isBorrowed(activeRelease)) {
            // A missing release counts as 0 progress, and the check is strictly greater, so a
            // progress of 50 does not post a review request but 50.5 does.
            if ((activeRelease?.listeningProgress ?: 0f) > 50f) {
                repo.reviewRequestTrigger.postValue(true)
            }
        }
    }

    //Playback

    var playbackController: PlaybackController = InjectorUtils.getPlaybackController()
    /**
     * These four are taken from the controller once at construction and stay bound to that
     * instance even if playbackController is reassigned later.
     */
    val playbackProgress = playbackController.progress
    val playbackDuration = playbackController.duration
    val mediaServiceState = playbackController.serviceState
    val playbackRequestState = playbackController.requestState

    //Playback indicator bar displayed on top of open book page
    val isPlaying = playbackController.isPlaying
    /**
     * This is recomputed only when the preview flag changes. A preview gets the formatted preview
     * string with the release title as its argument; otherwise it is the plain title, or an empty
     * string when there is no release.
     */
    var audiobookTitle: LiveData<String> = playbackController.isCurrentTrackPreview.map { isPreview ->
        if (isPreview) {
            InjectorUtils.getContext().resources.getString(R.string.AudiobookPreviewTitle, activeRelease?.title)
        } else {
            activeRelease?.title ?: ""
        }
    }

    fun isAudiobookDownloadInProgress(): Boolean {
        return repo.isAudiobookDownloadInProgress()
    }

    //Offline mode Banner
    fun offlineExpire() = UserAccount.getOfflineExpireRemainingSec()

    fun playPauseTrack() {
        // Tracking runs before the toggle, so isPlaying still holds the old state: playing logs a
        // pause, and anything else, null included, logs a play.
        trackStickyPlayerPlayPause()
        playbackController.togglePlayback()
    }

    private fun trackStickyPlayerPlayPause() {
        eventTracker.track(if (isPlaying.value == true) Event.AUDIOBOOK_STICKY_PLAYER_PAUSE else Event.AUDIOBOOK_STICKY_PLAYER_PLAY)
        val action = if (isPlaying.value == true) Action.AUDIOBOOK_STICKY_PLAYER_PAUSE else Action.AUDIOBOOK_STICKY_PLAYER_PLAY
        PrivevoMetricsTrackingService.getInstance().trackAction(action, MetricsBook(bookId = activeRelease?.id))
    }

    fun activeAudiobookCoverPlaceholderColor(): Int {
        // This fixed colour is used when there is no active release or the release has no cover
        // image.
        return activeRelease?.coverImage?.placeholderColor ?: 0xFFFFFF
    }

    fun activeAudiobookCoverUrl(): String {
        return activeRelease?.coverImage?.url ?: ""
    }

    @SuppressLint("RestrictedApi")
    fun closePlayer() {
        playbackController.stopPlayback()
        PrivevoMetricsTrackingService.getInstance().trackAction(Action.BOOK_CLOSED, MetricsBook(bookId = activeRelease?.id))
        PrivevoSettings.setActiveAudiobookId("")
        PlaybackService.cancelSleepTimer()
        requestAppReview()
    }

    fun removeBooksOverShelfLimit() = repo.removeBooksOverShelfLimit()

    fun returnProfessionalBooks() = repo.returnProfessionalBooks()

    fun setOfflineMode(offlineMode: Boolean) {
        //if we leave offline mode sync books positions
        if (offlineMode.not()) {
            repo.syncBorrowedBooksOrder()
        }
        corelibWebservice.setOfflineMode(offlineMode)
    }

    fun shouldShowEmailConfirmationBar(): Boolean {
        return when {
            // Anonymous accounts never get the bar; it is shown only for other accounts whose
            // email is not confirmed.
            UserAccount.isAnonymous() -> false
            UserAccount.isEmailConfirmed() -> false
            else -> true
        }
    }

    fun sync(showLoader: Boolean = false) {
        corelibWebservice.sync(showLoader, false)
    }

    /**
     * A null value, before the mode is known, also returns false, so the screen is shown only when
     * offline mode is explicitly off.
     */
    fun shouldShowWhatsNewScreen(): Boolean = offlineMode.value == false

    fun getActiveAudiobook(bookId: String) {
        // The call is ignored while an earlier request is pending, so repeated calls do not start
        // parallel loads; the loaded book is delivered through activeAudiobook.
        if (requestStateActiveAudiobook.value?.pending == true) return
        repo.getBook(bookId, requestStateActiveAudiobook, activeAudiobook, true)
    }
}

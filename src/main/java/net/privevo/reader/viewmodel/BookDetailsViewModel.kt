/*
 * Backs a book details screen with the book LiveData that the repository supplies for one id.
 * Derived flags and values (borrowed, withdrawn, loading, error, progress, offline) are read from
 * the current book value on demand, so they go stale unless the screen re-reads them when that
 * LiveData emits. Borrow and return results arrive through one-shot SingleLiveEvent states, and
 * the book load through requestStateBook. Mark, read and uninteresting toggles send analytics
 * first, then ask the repository to persist the new flag and also flip it on the in-memory book.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import java.util.Date

import net.privevo.core.bridge.Core
import net.privevo.reader.BeatComponentsProvider
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PiggyTrackingService
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.User
import net.privevo.reader.data.network.CorelibWebservice
import net.privevo.reader.utils.NetworkConnectionManager
import net.privevo.reader.utils.SingleLiveEvent

class BookDetailsViewModel(
    val bookId: String,
    val repo: Repository,
    val corelibWebservice: CorelibWebservice,
    val listId: String = "",
    private val networkConnectionManager: NetworkConnectionManager,
    private val eventTracker: GoogleAnalyticsTrackingService
) : ViewModel() {

    val book: MutableLiveData<Book>
    val offlineMode: MutableLiveData<Boolean>
    val requestStateBook = MutableLiveData<RequestState>()
    val requestStateBorrow = SingleLiveEvent<RequestState>()
    val requestStateReturn = SingleLiveEvent<RequestState>()
    val title: LiveData<String?>

    /**
     * Runs once at construction; listening progress is synced right away using whatever book value
     * the repository LiveData already holds.
     */
    init {
        book = repo.getBookLiveData(bookId)
        // distinctUntilChanged keeps title observers quiet when the same book is re-emitted, as
        // onBookBorrowed does.
        title = book.map { it.title }.distinctUntilChanged()
        offlineMode = repo.offlineMode
        syncListeningProgress()
    }

    val isAudiobook: Boolean
        get() = book.value?.mediaType == 1

    /**
     * Does nothing when no book is loaded or the repository reports it as not borrowed; the
     * outcome is delivered through requestStateReturn.
     */
    fun returnBook() {
        val bookValue = book.value ?: return
        if (isBorrowed) {
            repo.returnBook(bookValue, requestStateReturn)
        }
    }

    val isBorrowed: Boolean
        get() {
            val bookValue = book.value ?: return false
            return repo.isBorrowed(bookValue)
        }

    fun onBookBorrowed() {
        // Assigning the same object still counts as a new emission, so observers re-read
        // isBorrowed after a borrow.
        book.value = book.value // re-emit the current value to notify observers
        requestStateBorrow.value = RequestState.success
    }

    /**
     * Either withdraw date counts once it lies before the approximated server time; with both
     * dates null the result is false.
     */
    val isWithdrawn: Boolean
        get() {
            if (book.value?.softWithdrawDate != null || book.value?.hardWithdrawDate != null) {
                // Date takes milliseconds, so the core value is treated as seconds and scaled,
                // e.g. 1_700_000_000 becomes 1_700_000_000_000.
                val date = Date(Core.getApproximatedServerTimeUTC() * 1000)
                if (book.value?.softWithdrawDate?.before(date) == true) {
                    return true
                } else if (book.value?.hardWithdrawDate?.before(date) == true) {
                    return true
                }
            }
            return false
        }

    fun displaySeriesIndex(): Boolean = book.value?.seriesIndex?.toString()?.isNotEmpty() ?: false

    /**
     * Loading is only shown while a request is pending and no description text exists yet, so
     * cached details stay visible during a refresh.
     */
    fun isInLoadingState(): Boolean {
        return requestStateBook.value == RequestState.pending && book.value?.about.isNullOrEmpty()
    }

    fun isUserSubscriber(): Boolean {
        return (repo.getUserLiveData().value as User?)?.isSubscriber ?: false
    }

    /**
     * Skips the call while a book request is already pending, so repeated refreshes cannot stack
     * requests.
     */
    fun refreshPage() {
        if (requestStateBook.value?.pending == true) return
        repo.getBook(bookId, requestStateBook, book)
    }

    /**
     * A null request state is neither pending nor failed, so before the first load this is false.
     */
    val isInErrorState: Boolean
        get() = requestStateBook.value?.pending == false && requestStateBook.value?.successful == false

    val authorsString: String?
        get() = book.value?.authors?.map { it.name }?.joinToString(separator = " • ")

    val isNetworkAvailable: Boolean
        get() = networkConnectionManager.isInternetAvailable()

    /**
     * True only when the core object for this id reports a download progress of exactly 1f and
     * Core.canSend() is false; a missing book or core object gives false.
     */
    fun isAvailableOffline(): Boolean =
        book.value?.id?.let { id ->
            net.privevo.core.bridge.Book.get(id)?.let { bridgeBook -> !Core.canSend() && bridgeBook.downloadProgress == 1f }
        } ?: false

    val isABAvailableOffline: Boolean
        get() = book.value?.calculatedDownloadProgress == 100f

    /**
     * Only an explicit false isAudiobook uses reading progress; true or a null book falls to the
     * listening branch, where a null progress compares unequal to 0f and yields true.
     */
    fun showProgress(): Boolean {
        if (book.value?.isAudiobook == false) {
            if (book.value?.readingProgress != null) {
                return true
            }
        } else {
            if (book.value?.listeningProgress != 0f) {
                return true
            }
        }
        return false
    }

    val ratingCount: Int
        get() = book.value?.ratingCount ?: 0

    /**
     * Scales the fraction to a percentage and truncates, e.g. 0.456 gives 45.6 and then 45; no
     * progress gives 0.
     */
    fun getReadingProgress(): Int {
        return (book.value?.readingProgress?.let { it.progressPercentage * 100 } ?: 0f).toInt()
    }

    fun getListeningProgress(): Int {
        return book.value?.listeningProgress?.toInt() ?: 0
    }

    fun coverPlaceholderColor(): Int =
        book.value?.coverImage?.placeholderColor
            ?: 0xFFFFFF

    /**
     * Stops only when the book is known not to be an audiobook; a null book still proceeds.
     * Without a user id the call returns before contacting the sync service.
     */
    fun syncListeningProgress() {
        if (book.value?.isAudiobook == false) return
        val beatSyncService = BeatComponentsProvider.defaultInstance().beatSyncService
        beatSyncService.syncListeningProgress(
            viewModelScope,
            book,
            (corelibWebservice.user.value as User?)?.id ?: return,
            corelibWebservice.isOfflineMode.value ?: false
        )
    }

    /**
     * Analytics are sent before the repository call; if the book becomes null between the check
     * and the tracking call, the method returns without updating anything. The repository result
     * goes to a throwaway MutableLiveData, so nothing here observes it.
     */
    fun toggleMark() {
        if (book.value?.isMarked == false) {
            PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_MARK, bookId)
            eventTracker.trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_MARK, book.value ?: return, "BookDetails")
        } else {
            PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_UNMARK, bookId)
            eventTracker.trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_UNMARK, book.value ?: return, "BookDetails")
        }
        book.value?.let {
            val newValue = !it.isMarked
            repo.setBookAsMarked(listId, bookId, newValue, MutableLiveData())
            // Mutates the held Book in place without re-emitting, so observers of book are not
            // notified by this change.
            book.value?.isMarked = newValue
        }
    }

    fun toggleMarkAsRead() {
        if (book.value?.isRead == false) {
            PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_MARK_AS_READ, bookId)
            eventTracker.trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_MARK, book.value ?: return, "BookDetails")
        } else {
            PiggyTrackingService().track(Event.FAST_FEEDBACK_ACTION_UNMARK_AS_READ, bookId)
            eventTracker.trackFastFeedback(Event.FAST_FEEDBACK_ACTION_UNMARK_AS_READ, book.value ?: return, "BookDetails")
        }
        book.value?.let {
            val newValue = !it.isRead
            repo.setBookAsRead(listId, bookId, newValue, MutableLiveData())
            book.value?.isRead = newValue
        }
    }

    fun toggleMarkAsUninteresting() {
        if (book.value?.isNotInteresting == false) {
            PiggyTrackingService().track(Event.FAST_FEEDBACK_UNMARK_AS_UNINTERESTING, bookId)
            eventTracker.trackFastFeedback(Event.FAST_FEEDBACK_UNMARK_AS_UNINTERESTING, book.value ?: return, "BookDetails")
        } else {
            PiggyTrackingService().track(Event.FAST_FEEDBACK_MARK_AS_UNINTERESTING, bookId)
            eventTracker.trackFastFeedback(Event.FAST_FEEDBACK_MARK_AS_UNINTERESTING, book.value ?: return, "BookDetails")
        }
        book.value?.let {
            val newValue = !it.isNotInteresting
            repo.setBookAsUninteresting(listId, bookId, newValue, MutableLiveData())
            book.value?.isNotInteresting = newValue
        }
    }
}

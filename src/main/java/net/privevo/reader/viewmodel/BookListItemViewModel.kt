package net.privevo.reader.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import java.util.Date

import kotlinx.coroutines.flow.combine

import net.privevo.core.bridge.Core
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.User
import net.privevo.reader.data.network.BeatSyncService
import net.privevo.reader.data.network.CorelibWebservice

/**
 * Presents one book row: it wraps the book in LiveData, converts its download progress to an
 * integer percentage and derives row flags such as borrowed, withdrawn, language tag and progress
 * visibility.
 */
class BookListItemViewModel(bookIn: Book, private val catalogRepository: Repository, val corelibWebservice: CorelibWebservice, private val beatSyncService: BeatSyncService) : ViewModel() {

    val book = MediatorLiveData<Book>()
    val offlineMode = catalogRepository.offlineMode

    private val downloadProgressListener = MutableLiveData<Int>()
    private val userId: String?

    val downloadProgress: LiveData<Int>
    val downloadProgressBarVisibility: LiveData<Int>

    init {
        book.value = bookIn
        downloadProgressListener.value = 0
        // userId must be assigned before syncAudiobookListeningProgress runs below, because that
        // sync returns early when userId is null.
        userId = (corelibWebservice.user.value as User?)?.id
        downloadProgressListener.value = bookIn.downloadProgress.toInt()

        if (book.value?.isAudiobook == true && book.value?.releaseId.isNullOrEmpty().not()) {
            syncAudiobookListeningProgress()
        }

        // Audiobook progress is used as is, while other books are scaled by 100, so an ebook value
        // of 0.37 becomes 37.
        downloadProgress = book.switchMap { bookIn ->
            val factor = if (bookIn.isAudiobook) 1 else 100
            bookIn.downloadProgressLiveData.map { progress: Float -> (progress * factor).toInt() }
        }

        // Visible only for borrowed books whose download is in progress
        downloadProgressBarVisibility = combine(downloadProgress.asFlow(), book.asFlow()) { progress: Int, book ->
            if (this.isBorrowed() && (if (book.isAudiobook) 0 else 1) <= progress && progress < 100) 0 else View.GONE
        }.asLiveData()

    }

    private fun getReadingLanguage(): String = corelibWebservice.getReadingLanguageCode().value?.language ?: "de"

    private fun syncAudiobookListeningProgress() {
        // When userId is null, the whole call is skipped; a missing offline flag counts as online.
        beatSyncService.syncListeningProgress(viewModelScope, book, userId ?: return, corelibWebservice.isOfflineMode.value ?: false)
    }

    fun coverPlaceholderColor(): Int = book.value?.coverImage?.placeholderColor ?: 0xFFFFFF
    /**
     * False when seriesIndex is null, otherwise true only if its string form is non-empty.
     */
    fun displaySeriesIndex(): Boolean = (book.value?.seriesIndex?.toString())?.isNotEmpty() ?: false

    /**
     * Author names are joined with a bullet, e.g. "A • B"; the result is null when there is no
     * book or author list.
     */
    fun getAuthorsString(): String? = book.value?.authors?.map { it.name }?.joinToString(separator = " \u2022 ")

    fun getLanguages(): String = book.value?.language?.joinToString(separator = ", ") { it } ?: ""

    fun getListeningProgress(): Int = book.value?.listeningProgress?.toInt() ?: 0

    /**
     * Scales the percentage field by 100, e.g. 0.42 becomes 42; a missing book or progress gives
     * 0.
     */
    fun getReadingProgress(): Int = (book.value?.readingProgress?.progressPercentage?.times(100))?.toInt() ?: 0


    fun isBorrowed(): Boolean = book.value?.run { catalogRepository.isBorrowed(this) } ?: false

    /**
     * A book with neither date set is never withdrawn; otherwise either date lying before the
     * approximated server time makes it withdrawn.
     */
    fun isWithdrawn(): Boolean {
        return if (book.value?.softWithdrawDate == null && book.value?.hardWithdrawDate == null)
            false
        else {
            // The server time is multiplied by 1000 because Date takes milliseconds.
            val currentServerTime = Date(Core.getApproximatedServerTimeUTC() * 1000)
            (book.value?.softWithdrawDate?.before(currentServerTime) == true) ||
                    (book.value?.hardWithdrawDate?.before(currentServerTime) == true)
        }
    }

    /**
     * Compares the reading language code with the joined language list, so ["de"] hides the tag
     * for "de", while ["de", "en"] ("de, en") always shows it.
     */
    fun showLanguageTag(): Boolean = getLanguages().isNotEmpty() && getReadingLanguage() != getLanguages()

    /**
     * Books that are not audiobooks show progress when a reading progress object exists; otherwise
     * a non-zero listening progress decides.
     */
    fun showProgress(): Boolean =
        if (book.value != null && !book.value!!.isAudiobook) book.value!!.readingProgress != null else book.value?.listeningProgress != 0f
}

/*
 * Prepares a book's summary facts (languages, audiobook length, page count, year) for display from
 * the repository's live book. Construction triggers a short-info request unless one is pending or
 * the book already has an imprint. The request state passed to the repository drives the loading
 * and error checks. Offline mode is exposed straight from the repository.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.Locale
import java.util.concurrent.TimeUnit

import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.network.CorelibWebservice

class BookDetailsShortInfoViewModel(val bookId: String,
                                    val repo: Repository,
                                    val corelibWebservice: CorelibWebservice,
                                    val listId: String = ""): ViewModel() {

    val book: MutableLiveData<Book> = repo.getBookLiveData(bookId)
    val offlineMode = repo.offlineMode
    val requestState = MutableLiveData<RequestState>()

    init {
        loadBookShortInfo()
    }

    fun loadBookShortInfo() {
        if (requestState.value?.pending == true) return
        if (book.value?.imprint.isNullOrEmpty()) {
            repo.getBookShortInfo(bookId, requestState = requestState, bookLiveData = book)
        }
    }

    fun getLanguages(): String {
        return book.value?.language?.joinToString(", ") {
            // Each stored language code becomes its name in the device's default locale.
            val lang = Locale(it)
            lang.displayLanguage
        } ?: ""
    }

    fun getAudiobookHours() = book.value?.let { TimeUnit.SECONDS.toHours(it.audiobookLength.toLong()).toInt() } ?: 0

    /**
     * Minutes exclude whole hours: 5430 seconds gives 1 hour, leaving 1830 seconds, so 30 minutes.
     */
    fun getAudiobookMinutes() = book.value?.let { TimeUnit.SECONDS.toMinutes(it.audiobookLength - (3600 * TimeUnit.SECONDS.toHours(it.audiobookLength.toLong()))).toInt() } ?: 0

    /**
     * A null book yields the text "null".
     */
    fun getPrintedPagesString() = book.value?.printedPagesCount.toString()

    fun getPublishingYearString() = book.value?.publishingYear.toString()


    /**
     * Unlike the categories check, pending alone means loading, even with data cached.
     */
    fun isInLoadingState() = requestState.value == RequestState.pending

    fun isInErrorState() = requestState.value?.pending == false && requestState.value?.successful == false

}

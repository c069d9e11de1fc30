package net.privevo.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState

class BookDetailsDescriptionViewModel(val bookId: String,
                                      val repo: Repository,
                                      val listId: String = ""): ViewModel() {

    val book: MutableLiveData<Book> = repo.getBookLiveData(bookId)
    val requestState = MutableLiveData<RequestState>()

    init {
        loadBookDescription()
    }

    fun loadBookDescription() {
        if (requestState.value?.pending == true) return
        // Description is fetched only when the book has no non-empty about text.
        if (book.value?.about.isNullOrEmpty()) {
            repo.getBookDescription(bookId, requestState = requestState, bookLiveData = book)
        }
    }

    /**
     * The bio follows two break tags only when it is non-blank, e.g. about "A" and bio "B" give
     * "A<br><br>B", so that the HTML conversion sets it apart below the description.
     */
    fun aboutBookAndAuthorHtml() =  (book.value?.about ?: "") + if (book.value?.bio.isNullOrBlank()) "" else "<br><br>" + book.value?.bio

    /**
     * Loading counts only when neither about nor bio has text to show.
     */
    fun isInLoadingState() = (requestState.value == RequestState.pending) && ((book.value?.about.isNullOrEmpty() && book.value?.bio.isNullOrEmpty()))

    fun isInErrorState() = requestState.value?.pending == false && requestState.value?.successful == false

}

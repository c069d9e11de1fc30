/*
 * Tracks a book's categories for a details screen. It shares the repository's LiveData for the
 * book and, at construction, requests categories unless a request is pending or some are already
 * present. The repository call receives both requestState and book, and every state check reads
 * them. The visible list and the show-all flag share the cap of four.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.RequestState

class BookDetailsCategoriesViewModel(val bookId: String,
                                     val repo: Repository,
                                     val listId: String = ""): ViewModel() {

    val book: MutableLiveData<Book> = repo.getBookLiveData(bookId)
    val requestState = MutableLiveData<RequestState>()

    init {
        loadBookCategories()
    }

    fun loadBookCategories() {
        // Skip while a request is in flight so repeated calls never start a duplicate.
        if (requestState.value?.pending == true) return
        if (book.value?.categories.isNullOrEmpty()) {
            repo.getBookCategories(bookId, requestState = requestState, bookLiveData = book)
        }
    }

    /**
     * Cached categories suppress loading even while a refresh is pending.
     */
    fun isInLoadingState() = (requestState.value == RequestState.pending) && (book.value?.categories.isNullOrEmpty())

    fun isInErrorState() = requestState.value?.pending == false && requestState.value?.successful == false


    companion object {
        const val maxVisibleCategoriesCount = 4
    }

    fun visibleCategories(): List<Category> = book.value?.categories?.take(maxVisibleCategoriesCount) ?: listOf()


    /**
     * Five categories show the button, while four or a null book do not.
     */
    fun displayShowAllCategoriesButton(): Boolean = (book.value?.categories?.size ?: 0) > maxVisibleCategoriesCount
}

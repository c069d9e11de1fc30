/*
 * Drives an author screen by combining the author's details, a paged list of the author's books
 * and follow and new-books badge actions, all from the repository. The constructor runs in a fixed
 * order: it applies the optional temporary sorting, then fetches details, then builds the paging
 * flow. Both the details request and the paging flow read the shared sorting LiveData. Refreshing
 * triggers a core sync, clears the author's embedded books and replaces the paging flow.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import net.privevo.reader.data.model.Author
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.network.CorelibWebservice
import net.privevo.reader.data.repository.AuthorRepository

class AuthorViewModel(
    val authorId: String,
    private val repository: AuthorRepository,
    val corelibWebservice: CorelibWebservice,
    sortByNew: Int = 0
) : BasePagingBookListViewModel() {
    companion object {
        const val LIST_PAGE_SIZE = 20
    }

    /**
     * Reassigned on every reload, so anything that collected an earlier flow keeps that flow and
     * must read the property again.
     */
    override var pagingBookList: Flow<PagingData<Book>>? = null
    private val followRequestState = MutableLiveData<RequestState>()

    val author = MutableLiveData<Author>()
    val sorting: LiveData<String> = repository.sorting

    /**
     * Sorting is set before the details and books are requested so that both requests see the
     * temporary "new" sorting.
     */
    init {
        if (sortByNew > 0) {
            setSortingByNewTemporary()
        }
        getAuthorDetails()
        pagingBookList = initializePagingList(repository.getAuthorBooks(authorId, LIST_PAGE_SIZE, sorting, booksCountLiveData, newBooksCountLiveData))

    }

    private fun getAuthorDetails() {
        // Falls back to "MOST_READ" while the sorting LiveData has no value yet.
        repository.getAuthorDetails(authorId, author, sorting.value ?: "MOST_READ", requestState)
    }

    /**
     * Replaces the paging list with a new one from the repository for the current sorting
     */
    private fun reloadPagingBooks() {
        pagingBookList = null
        // The sorting LiveData itself is passed in, not its current value.
        val pagingBooks = repository.getAuthorBooks(authorId, LIST_PAGE_SIZE, sorting, booksCountLiveData, newBooksCountLiveData)
        pagingBookList = initializePagingList(pagingBooks)
    }

    fun clearNewBooksBadge() {
        // A null count also differs from 0, so the repository is cleared in that case too;
        // postValue applies the 0 asynchronously.
        if (newBooksCountLiveData.value != 0) {
            repository.clearNewBooksCount(authorId)
            newBooksCountLiveData.postValue(0)
        }
    }

    fun refreshAndSync() {
        corelibWebservice.sync(true, true)
        // Reassigning the same object after emptying its books makes observers of author receive
        // an update.
        author.value = author.value?.apply { books = emptyList() }
        reloadPagingBooks()
    }

    fun refreshPage() {
        author.value?.apply { books = emptyList() }
    }

    fun setSortingByNewTemporary() {
        repository.setSortingModeByNewTemporary()
    }

    fun toggleFollow() {
        repository.toggleFollow(author, followRequestState)
    }

}

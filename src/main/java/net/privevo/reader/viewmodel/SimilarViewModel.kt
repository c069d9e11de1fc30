/*
 * Supplies a paged list of books similar to one book. The paging flow is built once, when the
 * model is constructed. The repository is given the live data for the similar-books result, the
 * request state and the book count, so it can fill them while pages load. The error and loading
 * checks read that same request state.
 */
package net.privevo.reader.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.SimilarBooks
import net.privevo.reader.data.repository.SimilarBooksRepository

class SimilarViewModel(
    var bookId: String,
    repository: SimilarBooksRepository
) : BasePagingBookListViewModel() {

    val similarBooks = MutableLiveData<SimilarBooks>()

    /**
     * Evaluated only at construction, so reassigning bookId later does not reload the list.
     */
    override var pagingBookList: Flow<PagingData<Book>>? =
        initializePagingList(
            repository.getSimilarBooks(
                bookId,
                LIST_PAGE_SIZE,
                similarBooks,
                requestState,
                booksCountLiveData
            )
        )

    /**
     * Holds the list's scroll position so it can be restored.
     */
    var scrollState: Parcelable? = null

    fun isInErrorState(): Boolean {
        // Needs a request that has finished and failed. A null state counts as no error.
        return requestState.value?.pending == false && requestState.value?.successful == false
    }

    fun isInLoadingState(): Boolean {
        return requestState.value == RequestState.pending
    }
    companion object {
        /**
         * Passed to the repository as the page size.
         */
        const val LIST_PAGE_SIZE = 20
    }
}

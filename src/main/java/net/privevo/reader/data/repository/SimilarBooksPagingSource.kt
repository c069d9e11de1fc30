/*
 * Serves similar books for one book id to Paging 3, keyed by item offset rather than page number.
 * Each load holds a mutex and asks the repository to fill the shared LiveData for an offset and
 * limit. It then suspends until requestState stops pending, and turns a failed request into
 * LoadResult.Error. The book total is posted to booksCount once per source instance.
 */
package net.privevo.reader.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.SimilarBooks

class SimilarBooksPagingSource(
    private val repository: Repository,
    private val bookId: String,
    private val resultLiveData: MutableLiveData<SimilarBooks>,
    private val requestState: MutableLiveData<RequestState>,
    private val booksCount: MutableLiveData<Int>
) : PagingSource<Int, Book>() {

    // Runs loads one at a time, since they all share resultLiveData and requestState.
    private val loadMutex = Mutex()

    /**
     * Set after the first successful load so that booksCount is posted only once; failed loads
     * leave it false.
     */
    var firstPageLoaded = false
    private fun getNextKey(
        loadParams: LoadParams<Int>,
        books: SimilarBooks
    ): Int? {
        val nextPageNumber = loadParams.key ?: 0
        // A page shorter than loadSize means the end was reached: key 20, loadSize 10 and 7 books
        // gives null, while 10 books gives 30.
        return if (books.books.size < loadParams.loadSize) null else nextPageNumber + books.books.size
    }

    private fun getPrevKey(loadParam: LoadParams<Int>): Int? {
        val prevPageNumber = loadParam.key ?: return null
        // The previous page ends where this one starts; at offset 0 there is no previous key.
        val prevPageSize = if (loadParam is LoadParams.Prepend) loadParam.loadSize else 0
        // Refresh and append use a size of 0, so key 20 yields prevKey 20; a prepend with key 20
        // and loadSize 10 yields 10.
        return if (prevPageNumber - prevPageSize <= 0) null else prevPageNumber - prevPageSize
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> = loadMutex.withLock {
        // A prepend ends at its key, so it starts loadSize earlier, clamped to 0: key 5 and
        // loadSize 10 give offset 0 and limit 5, so it never overlaps the page at key.
        val offset = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else params.key ?: 0
        val limit = if (params is LoadParams.Prepend) params.key - offset else params.loadSize
        repository.getSimilarBooks(bookId, resultLiveData, requestState, limit, offset)
        // Wait until the request is no longer pending
        val response = requestState.asFlow().filterNot { it.pending }.first()
        if (!response.successful) {
            return LoadResult.Error(
                Exception(response.errorMessage)
            )
        }
        val result = resultLiveData.asFlow().first()
        val prevKey = getPrevKey(params)
        val nextKey = getNextKey(params, result)
        if (!firstPageLoaded) {
            booksCount.postValue(result.bookCount)
            firstPageLoaded = true
        }
        return LoadResult.Page(result.books, prevKey, nextKey)
    }

    /**
     * Rounds the anchor down to a page boundary, so anchor 23 with pageSize 10 refreshes from 20;
     * with no anchor the refresh starts at offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Book>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            anchorPosition - anchorPosition % state.config.pageSize
        }
    }
}

/*
 * Pages book search results by item offset. load turns the paging parameters into an offset and a
 * limit, then asks Repository to fill a LiveData. It suspends until the request state stops being
 * pending and only then reads the result. Keys are item offsets rather than page numbers.
 */
package net.privevo.reader.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.SearchResult

class SearchBookListPagingSource(private val repository: Repository,
                                 private val query: String,
                                 private val mediaType: Int,
                                 private val booksCount: MutableLiveData<Int>) : PagingSource<Int, Book>() {

    /**
     * A page shorter than loadSize ends the list. Otherwise the next key is the current offset
     * plus the page size: key 10 with loadSize 20 and 20 books gives 30, while 12 books gives
     * null.
     */
    private fun getNextKey(params: LoadParams<Int>, result: SearchResult): Int? {
        val lastPosition = params.key ?: 0
        val isLastPage = result.books.size < params.loadSize
        if (!isLastPage) {
            val nextPosition = lastPosition + result.books.size
            return nextPosition
        }
        return null
    }

    /**
     * The previous page ends where this one starts. Returns null on the initial keyless load or
     * at offset 0.
     */
    private fun getPrevKey(params: LoadParams<Int>): Int? {
        val lastPosition = params.key
        return if (lastPosition == null) {
            null
        } else {
            // Prepend with key 30 and loadSize 20 gives 10. Append and Refresh return the key
            // itself.
            val prevPage = lastPosition - (if (params is LoadParams.Prepend) params.loadSize else 0)
            if (prevPage <= 0) {
                null
            } else prevPage
        }
    }

    /**
     * Set once per source instance, so booksCount receives the size of the first page loaded by
     * each new source after an invalidation.
     */
    var firstPageLoaded = false
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> {
        val requestState = MutableLiveData<RequestState>()
        val liveDataToFill = MutableLiveData<SearchResult>()
        // For Prepend, the key is where the loaded range begins, so it fetches the items before
        // it, clamped at 0: key 5 with loadSize 20 gives offset 0 and limit 5. Other loads start
        // at the key, or at 0 when the key is null.
        val offset = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else params.key ?: 0
        val limit = if (params is LoadParams.Prepend) params.key - offset else params.loadSize
        repository.getSearchedBooks(query, mediaType, liveDataToFill, requestState, limit, offset)
        // Suspends until the repository posts a non-pending state. The result is read only after
        // this.
        val requestStateLastValue = requestState.asFlow().filterNot { it.pending }.first()
        if (!requestStateLastValue.successful){
            return LoadResult.Error(Exception(requestStateLastValue.errorMessage))
        }
        // first() suspends until liveDataToFill holds a value.
        val result = liveDataToFill.asFlow().first()
        val nextKey = getNextKey(params, result)
        val prevKey = getPrevKey(params)
        if (!firstPageLoaded) {
            booksCount.postValue(result.books.size)
            firstPageLoaded = true
        }
        return LoadResult.Page(
                data = result.books,
                prevKey = prevKey,
                nextKey = nextKey
        )
    }

    /**
     * Rounds the anchor down to a multiple of pageSize: anchor 47 with pageSize 20 restarts at 40.
     */
    override fun getRefreshKey(state: PagingState<Int, Book>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            anchorPosition - (anchorPosition % state.config.pageSize)
        }
    }
}

/*
 * Pages the books of a public list by offset for the Paging library, with the same offset, limit
 * and key rules as the category source. Each load calls the repository and suspends until its
 * per-load request state is no longer pending. It then reads the category from the shared result
 * LiveData and returns that category's books as the page. The total book count is posted only
 * after this instance's first successful load.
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
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.network.MediaTypeFilter

class CategoryBooksPagingSource(
    private val repository: Repository,
    private val listId: String,
    private val resultLiveData: MutableLiveData<Category>,
    private val useCellQuery: Boolean,
    private val mediaTypeFilter: MediaTypeFilter,
    private val sort: String,
    private val bookCountLiveData: MutableLiveData<Int>,
) : PagingSource<Int, Book>() {

    // Runs loads one at a time, since they all share resultLiveData.
    private val loadMutex = Mutex()

    /**
     * Set after the first successful load, so later pages do not repost the count; failed loads
     * leave it false.
     */
    var firstPageLoaded = false

    /**
     * A short page, e.g. 7 books for loadSize 20, means the end of the list; a full page at key 40
     * gives 60.
     */
    private fun getNextKey(params: LoadParams<Int>, category: Category): Int? {
        val key = params.key ?: 0
        return if (category.books.size < params.loadSize) {
            null
        } else {
            key + category.books.size
        }
    }

    private fun getPrevKey(params: LoadParams<Int>): Int? {
        val key = params.key ?: return null
        // The previous page ends where this one starts; at offset 0 there is no previous key.
        val prevKey = key - (if (params is LoadParams.Prepend) params.loadSize else 0)
        return if (prevKey <= 0) {
            null
        } else {
            prevKey
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> = loadMutex.withLock {
        val requestState = MutableLiveData<RequestState>()
        // Prepend reads the rows just before the key, never below 0: key 10 with loadSize 20
        // becomes offset 0 and limit 10.
        val offset = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else params.key ?: 0
        val limit = if (params is LoadParams.Prepend) params.key - offset else params.loadSize
        repository.getPublicBookList(
            listId,
            resultLiveData,
            requestState,
            sort,
            limit,
            offset,
            useCellQuery,
            mediaTypeFilter
        )
        // Only a non-pending state is taken, so resultLiveData is read after the repository has
        // reported success or failure.
        val state = requestState.asFlow().filterNot { it.pending }.first()

        if (!state.successful) {
            return LoadResult.Error(Exception(state.errorMessage))
        }
        val category = resultLiveData.asFlow().first()
        val prevKey = getPrevKey(params)
        val nextKey = getNextKey(params, category)

        if (!firstPageLoaded) {
            bookCountLiveData.postValue(category.bookCount)
            firstPageLoaded = true
        }
        return LoadResult.Page(category.books, prevKey, nextKey)
    }

    /**
     * Restarts at the start of the anchor's page, e.g. anchor 47 with pageSize 20 gives 40.
     */
    override fun getRefreshKey(state: PagingState<Int, Book>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            anchorPosition - (anchorPosition % state.config.pageSize)
        }
    }
}

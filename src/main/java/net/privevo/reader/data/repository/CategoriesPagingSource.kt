/*
 * Pages a list's child categories by offset for the Paging library. Each load turns the paging key
 * into an offset and limit, asks the repository for the public book list, waits until its own
 * request state stops pending, and then reads the page from the shared result LiveData. The page's
 * size and the key give the neighbouring keys, and every successful load posts the category's book
 * count.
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
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.network.MediaTypeFilter

class CategoriesPagingSource(
    private val repository: Repository,
    private val listId: String,
    private val resultLiveData: MutableLiveData<Category>,
    private val useCellQuery: Boolean,
    private val mediaTypeFilter: MediaTypeFilter,
    private val sort: String,
    private val bookCountLiveData: MutableLiveData<Int>,
) : PagingSource<Int, Category>() {

    // Runs loads one at a time, since they all share resultLiveData.
    private val loadMutex = Mutex()

    /**
     * A page shorter than loadSize ends appending; otherwise the next offset follows, e.g. key 40
     * with 20 of 20 children gives 60.
     */
    private fun getNextKey(params: LoadParams<Int>, category: Category): Int? {
        val key = params.key ?: 0
        return if (category.childCategories.size < params.loadSize) {
            null
        } else {
            key + category.childCategories.size
        }
    }

    /**
     * A null key, as on the first refresh, has no previous page; Prepend steps back by loadSize
     * (30 - 20 = 10), other loads keep the key, and results at or below 0 become null.
     */
    private fun getPrevKey(params: LoadParams<Int>): Int? {
        val key = params.key ?: return null
        val prevKey = key - (if (params is LoadParams.Prepend) params.loadSize else 0)
        return if (prevKey <= 0) {
            null
        } else {
            prevKey
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Category> = loadMutex.withLock {
        val requestState = MutableLiveData<RequestState>()
        // Prepend fetches the rows just before the key, clamped at 0: key 30 and loadSize 20 give
        // offset 10 and limit 20, while key 10 gives offset 0 and limit 10.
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
        val state = requestState.asFlow().filterNot { it.pending }.first()
        if (!state.successful) {
            return LoadResult.Error(Exception(state.errorMessage))
        }
        val category = resultLiveData.asFlow().first()
        val prevKey = getPrevKey(params)
        val nextKey = getNextKey(params, category)
        bookCountLiveData.postValue(category.bookCount)
        return LoadResult.Page(category.childCategories, prevKey, nextKey)
    }

    /**
     * Rounds the anchor down to a page boundary, e.g. anchor 47 with pageSize 20 restarts at 40.
     */
    override fun getRefreshKey(state: PagingState<Int, Category>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            anchorPosition - (anchorPosition % state.config.pageSize)
        }
    }
}

/*
 * Loads a book's reviews page by page for the Paging library, using offset keys, and can put a
 * header item in front of the first page. Each load gets its own temporary LiveData, so separate
 * loads never read each other's results. It waits for the request state to leave pending, then
 * builds the page and its neighbouring offsets from the returned ratings.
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
import net.privevo.reader.data.model.Ratings
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.Review

class ReviewsPagingSource(
    private val repository: Repository,
    private val bookId: String,
    private val includeHeader: Boolean
) : PagingSource<Int, Review>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Review> {
        val tempRatings = MutableLiveData<Ratings>()
        val tempRequestState = MutableLiveData<RequestState>()
        // Prepend reaches back from the key by up to loadSize items, clamped at zero. Append and
        // refresh start at the key, or at 0 on the first load.
        val offset = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else params.key ?: 0
        val limit = if (params is LoadParams.Prepend) params.key - offset else params.loadSize
        repository.getRatings(bookId, tempRatings, tempRequestState, offset, limit)
        val state = tempRequestState.asFlow().filterNot { it.pending }.first()

        if (!state.successful) {
            return LoadResult.Error(Exception(state.errorMessage))
        }
        val ratings = tempRatings.asFlow().first()

        val prevKey = getPrevKey(params)
        val nextKey = getNextKey(params, ratings)

        val comments = ratings.comments.toMutableList()
        // The header is added after nextKey is computed, so keys count only real reviews. A full
        // page of 20 at offset 0 gives nextKey 20 even though the page holds 21 items.
        if (offset == 0 && includeHeader) {
            comments.add(0, Review("header_reviews"))
        }
        return LoadResult.Page(comments.toList(), prevKey, nextKey)
    }

    private fun getNextKey(params: LoadParams<Int>, ratings: Ratings): Int? {
        val key = params.key ?: 0
        if (ratings.comments.size < params.loadSize) {
            return null
        }
        return key + ratings.comments.size
    }

    /**
     * Prepend key 30 with loadSize 20 gives 10. An append at key 30 gives 30 itself, the offset
     * where a later prepend must stop.
     */
    private fun getPrevKey(params: LoadParams<Int>): Int? = params.key?.let { prevKey ->
        (prevKey - (if (params is LoadParams.Prepend) params.loadSize else 0)).let {
            if (it <= 0) {
                return null
            } else {
                it
            }
        }
    }

    /**
     * Rounds the anchor down to a multiple of pageSize, so 25 with pageSize 10 gives 20.
     */
    override fun getRefreshKey(state: PagingState<Int, Review>) = state.anchorPosition?.let { position ->
        position - (position % state.config.pageSize)
    }
}

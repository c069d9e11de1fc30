/*
 * Loads a user's favorite collections page by page for Paging 3, with integer item offsets as
 * keys. Each load passes fresh LiveData holders to the Repository and suspends until the request
 * state is no longer pending. It then returns either a page with computed keys or an error. The
 * first successful result posts its total count into the shared collectionCount.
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
import net.privevo.reader.data.model.Collection
import net.privevo.reader.data.model.ListOfCollections
import net.privevo.reader.data.model.RequestState

class FavoriteSeriesPagingSource(
    private val id: String,
    private val repository: Repository,
    private val liveData: MutableLiveData<ListOfCollections>,
    private val collectionCount: MutableLiveData<Int>
) : PagingSource<Int, Collection>() {

    /**
     * Stays true for the life of this source, so later pages do not post the count again.
     */
    var firstPageLoaded = false

    private fun getNextKey(params: LoadParams<Int>, collections: ListOfCollections): Int? {
        val pos = params.key ?: 0
        // A short page ends appending. Key 0 with loadSize 30 and 30 collections gives a next key
        // of 30, but 12 collections gives null.
        return if (collections.collections.size < params.loadSize) {
            null
        } else {
            pos + collections.collections.size
        }
    }

    private fun getPrevKey(params: LoadParams<Int>): Int? {
        // A missing key has no previous page. The previous page ends where this one starts, so
        // offset 0 also gives null.
        val pos = params.key ?: return null
        val newPos = pos - (if (params is LoadParams.Prepend) params.loadSize else 0)
        return if (newPos <= 0) {
            null
        } else newPos
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Collection> {
        val collectionsData = MutableLiveData<ListOfCollections>()
        val requestState = MutableLiveData<RequestState>()
        // Appends and refreshes start at the key, or at 0 on the first load. A prepend ends at the
        // key: key 50 with loadSize 20 gives offset 30 and limit 20.
        val offset = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else params.key ?: 0
        val limit = if (params is LoadParams.Prepend) params.key - offset else params.loadSize
        repository.getFavoriteCollections(
            id = id,
            favoriteCollections = collectionsData,
            requestState = requestState,
            offset = offset,
            limit = limit
        )
        val state = requestState.asFlow()
            .filterNot { it.pending }
            .first()


        return if (state.successful) {
            // Suspends until collectionsData holds a value, read only after a successful state.
            val data = collectionsData.asFlow().first()
            val prevPage = getPrevKey(params)
            val nextPage = getNextKey(params, data)
            if (!firstPageLoaded) {
                // Uses postValue, so the count can be set from a background coroutine.
                collectionCount.postValue(data.collectionCount)
                firstPageLoaded = true
            }
            LoadResult.Page(
                data = data.collections,
                prevKey = prevPage,
                nextKey = nextPage
            )
        } else {
            LoadResult.Error(
                Exception(state.errorMessage)
            )
        }

    }

    override fun getRefreshKey(state: PagingState<Int, Collection>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        return anchorPosition - (anchorPosition % state.config.pageSize)
    }
}

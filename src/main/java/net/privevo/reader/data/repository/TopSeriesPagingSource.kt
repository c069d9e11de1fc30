/*
 * Pages top series collections for one id through the repository, using item offsets as keys. Each
 * load asks the repository to fill the shared resultLiveData and a new request-state LiveData,
 * then waits until that state is no longer pending before reading the list. A failed state becomes
 * an error result, and the first successful page also posts the total collection count.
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
import net.privevo.reader.data.model.Collection
import net.privevo.reader.data.model.ListOfCollections
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.network.MediaTypeFilter

class TopSeriesPagingSource(
    private val id: String,
    private val repository: Repository,
    private val resultLiveData: MutableLiveData<ListOfCollections>,
    private val mediaTypeFilter: MediaTypeFilter,
    private val collectionCount: MutableLiveData<Int>
) : PagingSource<Int, Collection>() {
    /**
     * Set after the first successful page, so collectionCount is posted only once per source
     * instance.
     */
    var firstPageLoaded = false

    // Runs loads one at a time, since they all share resultLiveData.
    private val loadMutex = Mutex()

    private fun getNextKey(params: LoadParams<Int>, collections: ListOfCollections): Int? {
        val nextPageOffset = params.key ?: 0
        val loadedItemsSize = collections.collections.size

        // A page shorter than loadSize is taken as the end of the list; for example, 20 requested
        // and 7 returned gives no next key.
        if (loadedItemsSize < params.loadSize) {
            return null
        }

        return nextPageOffset + collections.collections.size
    }

    private fun getPrevKey(params: LoadParams<Int>): Int? {
        // For Append or Refresh the size is 0, so the previous key is this page's own starting
        // offset.
        val prevPageOffset = params.key ?: return null
        val prevPageSize = if (params is LoadParams.Prepend) params.loadSize else 0

        // The previous page ends where this one starts; at offset 0 there is no previous key.
        val requestedOffset = prevPageOffset - prevPageSize
        if (requestedOffset <= 0) {
            return null
        }

        return requestedOffset
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Collection> = loadMutex.withLock {
        val result = MutableLiveData<RequestState>()
        // For a prepend with key 30 and loadSize 20, offset is 10 and limit is 20; with key 10,
        // offset is 0 and limit is 10, so the request never goes below offset 0.
        val offset = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else params.key ?: 0
        val limit = if (params is LoadParams.Prepend) params.key - offset else params.loadSize
        repository.getTopSeries(
            id, resultLiveData, result, mediaTypeFilter, offset, limit
        )
        val state = result.asFlow().filterNot { it.pending }.first()
        if (!state.successful) {
            return LoadResult.Error(Exception(state.errorMessage))
        }
        // This is read only after a successful state, and first() takes whatever value
        // resultLiveData holds at that moment.
        val list = resultLiveData.asFlow().first()
        val prevKey = getPrevKey(params)
        val nextKey = getNextKey(params, list)
        if (!firstPageLoaded) {
            collectionCount.postValue(list.collectionCount)
            firstPageLoaded = true
        }
        return LoadResult.Page(list.collections, prevKey, nextKey)
    }

    override fun getRefreshKey(state: PagingState<Int, Collection>): Int? {
        val anchorPosition = state.anchorPosition ?: return null

        // Align the refresh offset to the start of the page containing the anchor
        return anchorPosition - anchorPosition % state.config.pageSize
    }

}

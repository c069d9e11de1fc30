package net.privevo.reader.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Collection
import net.privevo.reader.data.model.ListOfCollections
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.network.MediaTypeFilter

/**
 * Keys are item offsets into the series list; a null key requests from offset 0.
 */
class TopSeriesPagingSource(
    private val id: String,
    private val repository: Repository,
    private val resultLiveData: MutableLiveData<ListOfCollections>,
    private val mediaTypeFilter: MediaTypeFilter,
    private val collectionCount: MutableLiveData<Int>
) : PagingSource<Int, Collection>() {
    /**
     * Lets only the first successful load of this source instance publish collectionCount.
     */
    var firstPageLoaded = false

    private fun getNextKey(params: LoadParams<Int>, collections: ListOfCollections): Int? {
        val nextPageOffset = params.key ?: 0
        val loadedItemsSize = collections.collections.size

        // Fewer items than loadSize means the list is exhausted. For example, key 0 with loadSize
        // 30 gives no next key after 12 items, and 30 after 30 items.
        if (loadedItemsSize < params.loadSize) {
            return null
        }

        return nextPageOffset + collections.collections.size
    }

    private fun getPrevKey(params: LoadParams<Int>): Int? {
        val prevPageOffset = params.key ?: return null
        val prevPageSize = params.loadSize

        // Steps back one loadSize; a negative result, such as key 10 with loadSize 20, ends
        // backward paging.
        val requestedOffset = prevPageOffset - prevPageSize
        if (requestedOffset < 0) {
            return null
        }

        return requestedOffset
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Collection> {
        val result = MutableLiveData<RequestState>()
        repository.getTopSeries(
            id, resultLiveData, result, mediaTypeFilter, params.key ?: 0, params.loadSize
        )
        // Only a settled state decides the outcome; failure yields an error carrying the
        // repository's message.
        val state = result.asFlow().filterNot { it.pending }.first()
        if (!state.successful) {
            return LoadResult.Error(Exception(state.errorMessage))
        }
        // Suspends until resultLiveData holds a value.
        val list = resultLiveData.asFlow().first()
        val prevKey = getPrevKey(params)
        val nextKey = getNextKey(params, list)
        if (!firstPageLoaded) {
            // postValue allows this to run off the main thread.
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

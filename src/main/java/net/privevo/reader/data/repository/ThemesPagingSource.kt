package net.privevo.reader.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.Theme
import net.privevo.reader.data.model.ThemeList
import net.privevo.reader.data.network.MediaTypeFilter

/**
 * Keys are item offsets into the theme list, not page numbers; a null key means offset 0.
 * A prepend key is the offset where the requested page ends.
 */
class ThemesPagingSource(
    private val repository: Repository,
    private val themeListId: String,
    private val mediaTypeFilter: MediaTypeFilter
) : PagingSource<Int, Theme>() {

    private fun getNextKey(params: LoadParams<Int>, themeList: ThemeList): Int? {
        val nextPageOffset = params.key ?: 0
        val loadedItemsSize = themeList.themes.size

        // A page shorter than requested marks the end. For example, offset 40 with loadSize 20
        // gives 60 after 20 items, but no next key after 15.
        if (loadedItemsSize < params.loadSize) {
            return null
        }

        return nextPageOffset + themeList.themes.size
    }

    private fun getPrevKey(params: LoadParams<Int>): Int? {
        val prevPageOffset = params.key ?: return null
        val prevPageSize = if (params is LoadParams.Prepend) params.loadSize else 0

        // The previous page ends where this one starts; at offset 0 there is no previous key.
        val requestedOffset = prevPageOffset - prevPageSize
        if (requestedOffset <= 0) {
            return null
        }

        return requestedOffset
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Theme> {
        val requestState = MutableLiveData<RequestState>()
        val result = MutableLiveData<ThemeList>()

        val key = params.key ?: 0
        val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
        val size = if (params is LoadParams.Prepend) key - offset else params.loadSize
        repository.getThemeList(
            themeListId, offset, size,
            result, requestState, mediaTypeFilter
        )
        // Waits for the first non-pending state; the result is read only after success.
        val state = requestState.asFlow().filterNot { it.pending }.first()
        if (!state.successful) {
            return LoadResult.Error(Exception(state.errorMessage))
        }
        // Suspends until result holds a value.
        val list = result.asFlow().first()
        val prevKey = getPrevKey(params)
        val nextKey = getNextKey(params, list)
        return LoadResult.Page(list.themes, prevKey, nextKey)
    }

    override fun getRefreshKey(state: PagingState<Int, Theme>): Int? {
        val anchorPosition = state.anchorPosition ?: return null

        // Align the refresh offset to the start of the page containing the anchor
        return anchorPosition - anchorPosition % state.config.pageSize
    }

}

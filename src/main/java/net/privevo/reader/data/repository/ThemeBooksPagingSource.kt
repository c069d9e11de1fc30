/*
 * Loads a theme's books a page at a time by integer offset for the Paging library. Each load turns
 * the key into an offset and limit, starts Repository.getTheme with fresh LiveData holders,
 * suspends until the request state stops pending, then reads the theme and derives the neighbour
 * keys. The total book count is posted once per source instance, so it is posted again after each
 * refresh.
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
import net.privevo.reader.data.model.Theme
import net.privevo.reader.data.network.MediaTypeFilter

class ThemeBooksPagingSource (
    private val repository: Repository,
    private val themeId: String,
    private val booksCount: MutableLiveData<Int>,
    private val mediaTypeFilter: MediaTypeFilter
) : PagingSource<Int, Book>() {

    private fun getNextKey(params: LoadParams<Int>, theme: Theme): Int? {
        val start = params.key ?: 0
        // A short page marks the end: with loadSize 10, eight books give no next key, while ten
        // books at key 20 give 30.
        if (theme.books.size < params.loadSize)
            return null
        return start + theme.books.size
    }

    /**
     * A null key means the first load, which has no previous page. The previous page ends where
     * this one starts, so offset 0 also stops backward paging.
     */
    private fun getPrevKey(params: LoadParams<Int>): Int? {
        return params.key?.let {
            // A prepend at key 20 with loadSize 10 gives 10; any other load keeps its own key as
            // the previous key.
            val prev = it - (if (params is LoadParams.Prepend) params.loadSize else 0)
            if (prev <= 0) return null
            prev
        }
    }

    var firstPageLoaded = false

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> {
        val requestState = MutableLiveData<RequestState>()
        val liveData = MutableLiveData<Theme>()
        // A prepend fetches the range just before the key, clamped at 0: key 5 with loadSize 10
        // gives offset 0 and limit 5.
        val offset = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else params.key ?: 0
        val limit = if (params is LoadParams.Prepend) params.key - offset else params.loadSize
        repository.getTheme(
            themeId, offset, limit,
            liveData, requestState, mediaTypeFilter
        )

        // Wait until the request is no longer pending
        requestState.asFlow().filterNot { it.pending }.first().apply {
            if (!successful) return LoadResult.Error(Exception(errorMessage))
        }

        // Suspends until getTheme has set a theme.
        val theme = liveData.asFlow().first()
        val prevKey = getPrevKey(params)
        val nextKey = getNextKey(params, theme)

        if (!firstPageLoaded) {
            booksCount.postValue(theme.booksCount)
            firstPageLoaded = true
        }
        return LoadResult.Page(theme.books, prevKey, nextKey)
    }

    override fun getRefreshKey(state: PagingState<Int, Book>): Int? {
        // Rounds the anchor down to a page boundary: anchor 27 with pageSize 10 restarts at 20.
        return state.anchorPosition?.let { anchor ->
            anchor - anchor % state.config.pageSize
        }
    }
}

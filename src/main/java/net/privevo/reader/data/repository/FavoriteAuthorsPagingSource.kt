/*
 * Loads a user's favorite authors page by page for Paging 3, keyed by integer item offsets. Each
 * load asks the Repository to fill fresh LiveData holders and suspends until the request state
 * stops pending. It then builds a page, or an error from the state's message. The first successful
 * page also posts the total to the shared authorsCount.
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
import net.privevo.reader.data.model.Author
import net.privevo.reader.data.model.ListOfAuthors
import net.privevo.reader.data.model.RequestState

class FavoriteAuthorsPagingSource(
    private val id: String,
    private val repository: Repository,
    private val authorsCount: MutableLiveData<Int>
) : PagingSource<Int, Author>() {

    /**
     * Set after the first successful load, so the total is posted only once for each source
     * instance.
     */
    var firstPageLoaded = false

    private fun getNextKey(params: LoadParams<Int>, authors: ListOfAuthors): Int? {
        val pos = params.key ?: 0
        // A page shorter than requested marks the end of the list. With key 40 and loadSize 20, 20
        // authors returned gives a next key of 60.
        return if (authors.authors.size < params.loadSize) {
            null
        } else {
            pos + authors.authors.size
        }
    }

    private fun getPrevKey(params: LoadParams<Int>): Int? {
        // A first load has no key and so no previous page. The previous page ends where this one
        // starts, and offset 0 also yields no previous page.
        val pos = params.key ?: return null
        val newPos = pos - (if (params is LoadParams.Prepend) params.loadSize else 0)
        return if (newPos <= 0) {
            null
        } else newPos
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Author> {
        val liveData = MutableLiveData<ListOfAuthors>()
        val requestState = MutableLiveData<RequestState>()
        // A prepend fetches the block ending at the key, clamped at zero, so key 20 with loadSize
        // 30 gives offset 0 and limit 20.
        val offset = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else params.key ?: 0
        val limit = if (params is LoadParams.Prepend) params.key - offset else params.loadSize
        repository.getFavoriteAuthors(
            id = id,
            liveData = liveData,
            requestState = requestState,
            offset = offset,
            limit = limit
        )
        // This load returns only after the repository posts a non-pending state.
        val state = requestState.asFlow()
            .filterNot { it.pending }
            .first()


        return if (state.successful) {
            val data = liveData.asFlow().first()
            val prevPage = getPrevKey(params)
            val nextPage = getNextKey(params, data)
            if (!firstPageLoaded) {
                authorsCount.postValue(data.authorsCount)
                firstPageLoaded = true
            }
            LoadResult.Page(
                data = data.authors,
                prevKey = prevPage,
                nextKey = nextPage
            )
        } else {
            LoadResult.Error(
                Exception(state.errorMessage)
            )
        }

    }

    override fun getRefreshKey(state: PagingState<Int, Author>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        // Rounds the anchor down to a page boundary: anchor 47 with page size 20 gives 40.
        return anchorPosition - (anchorPosition % state.config.pageSize)
    }
}

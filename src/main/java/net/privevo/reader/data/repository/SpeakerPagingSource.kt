/*
 * Serves a speaker's books to Paging 3 with offset keys, in the given sorting order. Each load
 * holds a mutex and asks the repository to fill the shared Speaker LiveData for an offset and
 * limit. It waits until requestState stops pending and builds a page from the result. Unlike the
 * similar-books source, it posts the book count after every successful load.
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
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.Speaker

class SpeakerPagingSource(
    private val repository: Repository,
    private val speakerId: String,
    private val liveData: MutableLiveData<Speaker>,
    val sorting: String,
    private val bookCountLiveData: MutableLiveData<Int>,
    private val requestState: MutableLiveData<RequestState>,
    private val newBookCountLiveData: MutableLiveData<Int>,
) : PagingSource<Int, Book>() {

    // Runs loads one at a time, since they all share liveData and requestState.
    private val loadMutex = Mutex()

    private fun getNextKey(loadParams: LoadParams<Int>, result: Speaker?): Int? {
        val nextPageNumber = loadParams.key ?: 0
        // A null Speaker or book list counts as zero books, which ends paging.
        val resultSize = result?.books?.size ?: 0
        return if (resultSize < loadParams.loadSize) null else nextPageNumber + resultSize
    }

    private fun getPrevKey(loadParam: LoadParams<Int>): Int? {
        val prevPageNumber = loadParam.key ?: return null
        // The previous page ends where this one starts; at offset 0 there is no previous key.
        val prevPageSize = if (loadParam is LoadParams.Prepend) loadParam.loadSize else 0
        // Refresh and append use a size of 0, so key 30 yields prevKey 30; a prepend with key 30
        // and loadSize 20 yields 10.
        return if (prevPageNumber - prevPageSize <= 0) null else prevPageNumber - prevPageSize
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> = loadMutex.withLock {
        // A prepend starts loadSize before its key, clamped to 0: key 30 and loadSize 20 give
        // offset 10 and limit 20.
        val offset = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else params.key ?: 0
        val limit = if (params is LoadParams.Prepend) params.key - offset else params.loadSize
        repository.getSpeaker(speakerId, liveData, sorting, requestState, offset, limit)
        // Wait until the request is no longer pending
        val response = requestState.asFlow().filterNot { it.pending }.first()
        if (!response.successful) {
            return LoadResult.Error(
                Exception(response.errorMessage)
            )
        }
        val result = liveData.asFlow().first()
        val prevKey = getPrevKey(params)
        val nextKey = getNextKey(params, result)
        // A null result posts 0 and returns an empty page with no next key.
        bookCountLiveData.postValue(result?.bookCount ?: 0)
        return LoadResult.Page(
            data = result?.books ?: emptyList(),
            prevKey = prevKey,
            nextKey = nextKey
        )
    }

    /**
     * Rounds the anchor down to a multiple of pageSize, so anchor 47 with pageSize 20 refreshes
     * from 40.
     */
    override fun getRefreshKey(state: PagingState<Int, Book>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            anchorPosition - anchorPosition % state.config.pageSize
        }
    }
}

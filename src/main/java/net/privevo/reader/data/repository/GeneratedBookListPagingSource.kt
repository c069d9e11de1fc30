/*
 * Pages the books of one generated list by item offset. Each load hands a shared resultLiveData to
 * the repository, waits for its request state to stop being pending, and then reads the list from
 * that LiveData. A mutex serializes loads because they share that LiveData. The list's total book
 * count is posted to booksCount only on the first successful load of each source instance.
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
import net.privevo.reader.data.model.GeneratedBookList
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.network.MediaTypeFilter

class GeneratedBookListPagingSource(
    private val repository: Repository,
    private val listId: String,
    private val resultLiveData: MutableLiveData<GeneratedBookList>,
    private val mediaTypeFilter: MediaTypeFilter,
    private val booksCount: MutableLiveData<Int>,
) : PagingSource<Int, Book>() {

    // Runs loads one at a time, since they all share resultLiveData.
    private val loadMutex = Mutex()

    /**
     * Becomes true after the first successful load and is never reset here, so a fresh source
     * instance is needed to post booksCount again.
     */
    var firstPageLoaded: Boolean = false

    private fun getNextKey(params: LoadParams<Int>, list: GeneratedBookList): Int? {
        // Set the next page key unless the loaded page was shorter than requested
        val pageIndex = params.key ?: 0
        // The key is an item offset. With key 40 and loadSize 20, a full page of 20 gives next key
        // 60, while 12 books means the end of the list and no next key.
        if (list.books.size < params.loadSize) return null
        return pageIndex + list.books.size
    }

    private fun getPrevKey(params: LoadParams<Int>, collection: GeneratedBookList): Int? {
        // Set the previous page key
        val pageIndex = params.key ?: return null
        // The previous page ends where this one starts; at offset 0 there is no previous key.
        val prevKey = pageIndex - (if (params is LoadParams.Prepend) params.loadSize else 0)
        // With Prepend key 40 and loadSize 20, the previous key is 20. With key 20 it is 0, so
        // there is no previous key. Refresh and append pass their own key back unchanged.
        return if (prevKey <= 0) null else prevKey
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> = loadMutex.withLock {
        val requestStateResource = MutableLiveData<RequestState>()
        // A Prepend key marks where the wanted page ends. The start is clamped to 0, and the limit
        // shrinks to match, so key 10 with loadSize 20 gives offset 0 and limit 10.
        val offset = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else params.key ?: 0
        val limit = if (params is LoadParams.Prepend) params.key - offset else params.loadSize
        repository.getGeneratedBookList(
            listId,
            resultLiveData,
            limit,
            offset,
            requestStateResource,
            mediaTypeFilter
        )

        // Suspends until a non-pending state is set. Without that, the read below could see an
        // older result.
        val requestState = requestStateResource.asFlow().filterNot { it.pending }.first()
        if (!requestState.successful)
            return LoadResult.Error(Exception(requestState.errorMessage))

        // Takes the value resultLiveData holds after success, suspending if it has none yet.
        val collection = resultLiveData.asFlow().first()

        val prevKey = getPrevKey(params, collection)
        val nextKey = getNextKey(params, collection)

        // one time post of inner total number of books in a collection
        if (!firstPageLoaded){
            booksCount.postValue(collection.booksCount)
            firstPageLoaded = true
        }

        return LoadResult.Page(collection.books, prevKey, nextKey)
    }

    /**
     * Rounds the anchor down to a page boundary, so anchor 47 with pageSize 20 refreshes from
     * offset 40.
     */
    override fun getRefreshKey(state: PagingState<Int, Book>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            anchorPosition - (anchorPosition % state.config.pageSize)
        }
    }
}

/*
 * Loads a personal book list, or the borrowed books, page by page for the Paging library, using
 * offsets as integer keys. Each load asks the repository to fill the shared LiveData and waits on
 * requestState until it is no longer pending. It then reads the list from resultLiveData and turns
 * it into a page with the offsets of the neighbouring pages. The total book count is published
 * through booksCount once per source instance.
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
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.data.model.RequestState

class PersonalBookListPagingSource(
    private val repository: Repository,
    private val listId: String,
    private val resultLiveData: MutableLiveData<PersonalList>,
    private val booksCount: MutableLiveData<Int>,
    private val requestState: MutableLiveData<RequestState>,
    private val isBorrowedList: Boolean
) : PagingSource<Int, Book>() {

    // Runs loads one at a time, since they all share resultLiveData and requestState.
    private val loadMutex = Mutex()

    /**
     * Set after the first successful page, so booksCount is posted only once. A new source created
     * after invalidation starts at false again.
     */
    var firstPageLoaded: Boolean = false

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> = loadMutex.withLock {
        if (isBorrowedList) {
            repository.syncBorrowedBooks(resultLiveData, requestState)
        } else {
            // A prepend key is the offset of the earliest loaded item, so the load reaches back up
            // to loadSize items but never below zero. For example, key 10 with loadSize 20 gives
            // offset 0 and limit 10.
            val offset = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else params.key ?: 0
            val limit = if (params is LoadParams.Prepend) params.key - offset else params.loadSize
            repository.getPersonalList(
                bookListId = listId,
                liveData = resultLiveData,
                requestState = requestState,
                limit = limit,
                offset = offset
            )
        }

        // Suspends until the repository reports a non-pending state, and the list is read only
        // after that.
        val state = requestState.asFlow().filterNot { it.pending }.first()

        if (!state.successful) {
            return LoadResult.Error(Exception(state.errorMessage))
        }
        val list = resultLiveData.asFlow().first()

        // The borrowed list arrives whole in one page, so it has no neighbouring pages.
        val prevKey = if (isBorrowedList) null else getPrevKey(params)
        val nextKey = if (isBorrowedList) null else getNextKey(params, list)

        if (!firstPageLoaded) {
            booksCount.postValue(list.booksCount)
            firstPageLoaded = true
        }
        return LoadResult.Page(list.books, prevKey, nextKey)
    }

    private fun getNextKey(params: LoadParams<Int>, list: PersonalList): Int? {
        val key = params.key ?: 0
        // A page shorter than requested marks the end of the list, so no further appends are
        // offered.
        if (list.books.size < params.loadSize) {
            return null
        }
        return key + list.books.size
    }

    private fun getPrevKey(params: LoadParams<Int>): Int? = params.key?.let { prevKey ->
        (prevKey - (if (params is LoadParams.Prepend) params.loadSize else 0)).let {
            // A result at or below zero means the start of the list is reached. For example,
            // prepend key 10 with loadSize 20 gives -10, so there is no previous page.
            if (it <= 0) {
                return null
            } else {
                it
            }
        }
    }

    /**
     * Rounds the anchor down to a page boundary, so anchor 47 with pageSize 20 reloads from offset
     * 40.
     */
    override fun getRefreshKey(state: PagingState<Int, Book>) = state.anchorPosition?.let { position ->
        position - (position % state.config.pageSize)
    }
}

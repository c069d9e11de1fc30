/*
 * Loads a collection's books page by page for Paging 3, with item offsets as keys. load turns each
 * paging request into a start offset and a count, and asks the Repository to fill temporary
 * LiveData holders. It then suspends until the request state stops being pending, and builds
 * either a page or an error. Each successful load also posts the collection's new-book count to
 * the holder given at construction.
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
import net.privevo.reader.data.model.Collection
import net.privevo.reader.data.model.RequestState

class CollectionPagingSource(
    private val repository: Repository,
    private val collectionId: String,
    private val newBooksCountLiveData: MutableLiveData<Int>
) : PagingSource<Int, Book>() {

    private fun getNextKey(params: LoadParams<Int>, data: Collection): Int? {
        val offset = params.key ?: 0
        // Fewer items than requested means there are no more items to load
        return if (data.books.size < params.loadSize) {
            null
        } else {
            // For offset 20 and a full page of 10 books, the next load starts at 30.
            offset + data.books.size
        }
    }

    /**
     * A null key marks the first load, which has no previous page. Otherwise the previous key is
     * the offset where this page starts, which a prepend uses as the end of its page; offset 0
     * gives null.
     */
    private fun getPrevKey(params: LoadParams<Int>): Int? {
        val offset = params.key ?: return null
        // A prepend at key 30 with load size 10 gives 20. At key 5 it gives -5, which becomes
        // null.
        val requestedLoadSize = if (params is LoadParams.Prepend) params.loadSize else 0
        val newOffset = offset - requestedLoadSize

        return if (newOffset <= 0) {
            null
        } else {
            newOffset
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> {
        val tmpLiveData = MutableLiveData<Collection>()
        val tmpFetchState = MutableLiveData<RequestState>()

        // A prepend asks for the items just before its key, clamped at 0. Key 5 with load size 10
        // gives start 0 and a count of 5, so the page ends where the later one begins.
        val start = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else params.key ?: 0
        repository.getCollection(
            collectionId,
            tmpLiveData,
            start,
            if (params is LoadParams.Prepend) params.key - start else params.loadSize,
            tmpFetchState
        )

        // The collection holder is read only after this point. Its first() suspends until a value
        // has been posted.
        val state = tmpFetchState.asFlow().filterNot { it.pending }.first()

        return if (state.successful) {
            val collectionList = tmpLiveData.asFlow().first()

            val nextKey = getNextKey(params, collectionList)
            val prevKey = getPrevKey(params)

            newBooksCountLiveData.postValue(collectionList.newBookCount)

            LoadResult.Page(
                collectionList.books,
                prevKey,
                nextKey
            )
        } else {
            // A failed request becomes a LoadResult.Error with the state's message, so Paging
            // reports it instead of the load throwing.
            LoadResult.Error(Exception(state.errorMessage))
        }
    }


    override fun getRefreshKey(state: PagingState<Int, Book>): Int? {

        return state.anchorPosition?.let { anchorPosition ->
            val offset = anchorPosition % state.config.pageSize
            // Rounds the anchor down to a page boundary: anchor 47 with page size 20 refreshes
            // from offset 40.
            return anchorPosition - offset
        }
    }
}

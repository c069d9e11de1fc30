/*
 * Pages an author's books through Repository.getAuthor, using item offsets as keys. That call
 * reports through LiveData, so load waits for the first non-pending request state and then reads
 * the author. Each successful load also posts the total and new-book counts, and sorting is read
 * at the time of each load.
 */
package net.privevo.reader.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Author
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState

class AuthorPagingSource(
    private val repository: Repository,
    private val authorId: String,
    val sorting: LiveData<String>,
    private val bookCountLiveData: MutableLiveData<Int>,
    private val newBookCountLiveData: MutableLiveData<Int>,
) : PagingSource<Int, Book>() {

    private fun getPrevKey(params: LoadParams<Int>): Int? {
        // The previous page ends where this one starts; at offset 0 there is no previous key. The
        // first page (no key) has none either.
        val prev = params.key?.minus(if (params is LoadParams.Prepend) params.loadSize else 0)
        return if (prev != null && (prev <= 0)) null else prev
    }

    /**
     * A short page ends paging. With key 10 and loadSize 10, ten books give a next key of 20;
     * seven books give null.
     */
    private fun getNextKey(params: LoadParams<Int>, author: Author?): Int? {
        val count = author?.books?.size ?: 0
        return if (count < params.loadSize) null else {
            (params.key ?: 0) + (author?.books?.size ?: 0)
        }
    }

    /**
     * Rounds the anchor down to a page boundary: with anchor 27 and pageSize 10, the refresh key
     * is 20.
     */
    override fun getRefreshKey(state: PagingState<Int, Book>): Int? {
        val anchorPosition = state.anchorPosition
        return anchorPosition?.minus(anchorPosition.rem(state.config.pageSize))
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> {
        val authorLiveData = MutableLiveData<Author>()
        val requestStateLiveData = MutableLiveData<RequestState>()
        // A prepend stops at the current key without overlapping it: with key 5 and loadSize 10,
        // offset is 0 and limit is 5. Append and refresh start at the key, or at 0 if there is
        // none, and fetch loadSize items.
        val offset = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else params.key ?: 0
        val limit = if (params is LoadParams.Prepend) params.key - offset else params.loadSize
        // If sorting has no value yet, an empty string is passed.
        repository.getAuthor(authorId, authorLiveData, limit, offset, sorting.value ?: "", requestStateLiveData)
        // Suspends until the request is no longer pending; if it never settles, load never
        // returns.
        val state = requestStateLiveData.asFlow().filterNot { it.pending }.first()

        return if (!state.successful) {
            LoadResult.Error(Exception(state.errorMessage))
        } else {
            val author: Author? = authorLiveData.asFlow().first()

            val prevKey = getPrevKey(params)
            val nextKey = getNextKey(params, author)
            bookCountLiveData.postValue(author?.bookCount ?: 0)
            // newBookCount may be null, and the null is posted unchanged.
            newBookCountLiveData.postValue(author?.newBookCount)
            LoadResult.Page(author?.books ?: emptyList(), prevKey, nextKey)
        }
    }
}

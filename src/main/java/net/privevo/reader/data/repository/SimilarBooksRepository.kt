/*
 * Builds the paging flow of similar books. Each SimilarBooksPagingSource the factory creates
 * reports results, request state and the book total through the caller's LiveData holders.
 */
package net.privevo.reader.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.SimilarBooks

class SimilarBooksRepository(
    private val repository: Repository
) {
    fun getSimilarBooks(
        id: String,
        pageSize: Int,
        resultLiveData: MutableLiveData<SimilarBooks>,
        requestState: MutableLiveData<RequestState>,
        booksCount: MutableLiveData<Int>
    ): Flow<PagingData<Book>> {
        val pagingSourceFactory = { SimilarBooksPagingSource(repository, id, resultLiveData, requestState, booksCount) }
        // The first load asks for 10 items whatever pageSize is, so a first page under 10 books
        // already ends the list.
        return Pager(
            config = PagingConfig(pageSize = pageSize, initialLoadSize = 10),
            pagingSourceFactory = pagingSourceFactory
        ).flow
    }

    val offlineMode: MutableLiveData<Boolean> = repository.offlineMode
}

/*
 * Builds the paging Flow for book search, creating a new SearchBookListPagingSource for each
 * generation.
 */
package net.privevo.reader.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book

class SearchBooksRepository(private val repository: Repository) {

    fun getSearchBooksList(query: String, pageSize: Int, mediaType: Int, booksCount: MutableLiveData<Int>): Flow<PagingData<Book>> {
        return Pager(
                config = PagingConfig(pageSize = pageSize, initialLoadSize = 10),
                pagingSourceFactory = { SearchBookListPagingSource(repository, query, mediaType, booksCount) }
        ).flow
    }

    val offlineMode: MutableLiveData<Boolean> = repository.offlineMode
}

/*
 * Builds a paged stream of a generated list's books on top of the shared Repository. Pager calls
 * the factory for a new GeneratedBookListPagingSource on every refresh or invalidation.
 */
package net.privevo.reader.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.GeneratedBookList
import net.privevo.reader.data.network.MediaTypeFilter

class GeneratedBooksRepository(
    private val repository: Repository
) {

    val offlineMode = repository.offlineMode

    fun getGeneratedBooksList(
        id: String,
        pageSize: Int,
        resultLiveData: MutableLiveData<GeneratedBookList>,
        mediaTypeFilter: MediaTypeFilter,
        booksCount: MutableLiveData<Int>
    ): Flow<PagingData<Book>> {
        // Because each refresh gets a new source, booksCount is posted again. With pageSize 20,
        // both the first and later loads ask for 20 items, and prefetching starts 10 items before
        // the loaded end.
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = pageSize / 2,
                initialLoadSize = pageSize
            ),
            pagingSourceFactory = {
                GeneratedBookListPagingSource(
                    repository,
                    id,
                    resultLiveData,
                    mediaTypeFilter,
                    booksCount
                )
            }
        ).flow
    }

}

/*
 * Serves collection screens by wrapping the shared Repository. It passes single-collection
 * fetches, follow toggles and new-book clearing straight through. It also builds Paging 3 streams
 * for a collection's books and for the favorite and top series lists. Each stream takes its page
 * size from the caller, prefetches half a page ahead, and uses a fixed first-load size instead of
 * the page size. The caller's LiveData holders go into every paging source the Pager creates, so
 * counts and lists posted there outlive each source.
 */
package net.privevo.reader.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.Collection
import net.privevo.reader.data.model.ListOfCollections
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.network.MediaTypeFilter

class CollectionRepository(internal val repository: Repository) {
    val offlineMode: MutableLiveData<Boolean> = repository.offlineMode

    fun clearNewBooksCount(collectionId: String) {
        repository.clearNewBooksCountForCollection(collectionId)
    }

    fun getCollection(
        collectionId: String,
        collection: MutableLiveData<Collection>,
        requestState: MutableLiveData<RequestState>
    ) {
        // Fetches from offset 0 with a count of 1, the same start and count parameters
        // CollectionPagingSource uses for its pages.
        repository.getCollection(collectionId, collection, 0, 1, requestState)
    }

    fun getCollectionBooks(
        id: String,
        pageSize: Int,
        newBooksCountLiveData: MutableLiveData<Int>
    ): Flow<PagingData<Book>> {
        val prefetchDistance = pageSize / 2

        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = prefetchDistance,
                initialLoadSize = 10
            ),
            pagingSourceFactory = {
                CollectionPagingSource(
                    repository,
                    id,
                    newBooksCountLiveData
                )
            }
        ).flow
    }

    fun getCollectionListLiveData(id: String): MutableLiveData<ListOfCollections> =
        repository.getCollectionListLiveData(id)

    fun getFavoriteSeries(
        id: String,
        pageSize: Int,
        favoriteSeries: MutableLiveData<ListOfCollections>,
        collectionCount: MutableLiveData<Int>
    ): Flow<PagingData<Collection>> {
        val prefetchDistance = pageSize / 2

        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = prefetchDistance,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                FavoriteSeriesPagingSource(
                    id,
                    repository,
                    favoriteSeries,
                    collectionCount
                )
            }
        ).flow
    }

    fun getTopSeries(
        id: String,
        pageSize: Int,
        topSeries: MutableLiveData<ListOfCollections>,
        mediaTypeFilter: MediaTypeFilter,
        collectionCount: MutableLiveData<Int>
    ): Flow<PagingData<Collection>> {
        val prefetchDistance = pageSize / 2

        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = prefetchDistance,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                TopSeriesPagingSource(
                    id,
                    repository,
                    topSeries,
                    mediaTypeFilter,
                    collectionCount
                )
            }
        ).flow
    }

    fun toggleCollectionFollowed(
        collection: MutableLiveData<Collection>,
        requestState: MutableLiveData<RequestState>
    ) {
        repository.toggleCollectionFollowed(collection, requestState)
    }
}

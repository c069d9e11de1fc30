/*
 * Shows one paged favorite-series list for the given id and keeps the list's scroll position. The
 * repository's collection-list LiveData and the base class's collection count are both passed into
 * the paging call.
 */
package net.privevo.reader.viewmodel

import android.os.Parcelable

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import net.privevo.reader.data.model.Collection
import net.privevo.reader.data.model.ListOfCollections
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.repository.CollectionRepository

class FavoriteSeriesViewModel(repo: CollectionRepository, val id: String) : BasePagingCollectionViewModel() {

    companion object {
        const val LIST_PAGE_SIZE = 20
    }

    val requestState: MutableLiveData<RequestState> = MutableLiveData()

    /**
     * This LiveData is passed to the paging call below, so it must stay declared above
     * pagingCollectionList or it would still be null there.
     */
    val favoriteSeries: MutableLiveData<ListOfCollections> = repo.getCollectionListLiveData("")

    override var pagingCollectionList: Flow<PagingData<Collection>>? = initializeCollectionPagingList(repo.getFavoriteSeries(id, pageSize = LIST_PAGE_SIZE, favoriteSeries = favoriteSeries, collectionCount = collectionCountLiveData))

    var scrollState: Parcelable? = null
}

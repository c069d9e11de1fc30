/*
 * Pages through the top series of one collection, 20 per page and filtered by mediaTypeFilter,
 * while the repository fills topSeries and the collection count. reload builds a new flow from the
 * repository, so observers must collect the new pagingCollectionList after calling it.
 * requestState and scrollState are only stored here for the screen to read and write.
 */
package net.privevo.reader.viewmodel

import android.os.Parcelable

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import net.privevo.reader.data.model.Collection
import net.privevo.reader.data.model.ListOfCollections
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.network.CorelibWebservice
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.data.repository.CollectionRepository

class TopSeriesViewModel(private val collectionId: String, private val repo: CollectionRepository, val corelibWebservice: CorelibWebservice, val mediaTypeFilter: MediaTypeFilter) :
    BasePagingCollectionViewModel() {

    val requestState = MutableLiveData<RequestState>()
    val topSeries = MutableLiveData<ListOfCollections>()

    override var pagingCollectionList: Flow<PagingData<Collection>>? = initializeCollectionPagingList(repo.getTopSeries(collectionId, LIST_PAGE_SIZE, topSeries, mediaTypeFilter, collectionCountLiveData))

    var scrollState: Parcelable? = null

    fun reload() {
        pagingCollectionList = null
        pagingCollectionList = initializeCollectionPagingList(repo.getTopSeries(collectionId, LIST_PAGE_SIZE, topSeries, mediaTypeFilter, collectionCountLiveData))
    }

    companion object {
        const val LIST_PAGE_SIZE = 20
    }
}

/*
 * Loads one collection and pages its books. Construction builds the cached paging flow and starts
 * fetching the collection's details into collection and requestState, which the state checks read;
 * refreshPage fetches them again. The new-books count LiveData is handed to the book query and
 * cleared on demand, and following is toggled through the repository.
 */
package net.privevo.reader.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.Collection
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.network.CorelibWebservice
import net.privevo.reader.data.repository.CollectionRepository

class CollectionViewModel(
    var collectionId: String,
    private val repository: CollectionRepository,
    val corelibWebservice: CorelibWebservice
) : BasePagingBookListViewModel() {

    var scrollState: Parcelable? = null

    companion object {
        const val LIST_PAGE_SIZE = 20
    }

    // -- Public API
    val collection = MutableLiveData<Collection>()
    val offlineMode = repository.offlineMode

    /**
     * cachedIn keeps loaded pages for the ViewModel's life, so new collectors reuse them instead
     * of reloading.
     */
    override var pagingBookList: Flow<PagingData<Book>>? = repository.getCollectionBooks(collectionId, LIST_PAGE_SIZE, newBooksCountLiveData).cachedIn(viewModelScope)

    fun bookCount() : Int?  = collection.value?.bookCount

    init {
        loadCollection() // start the repository load
    }

    fun clearNewBooksBadge() {
        // A null count also triggers a clear; posting 0 afterwards makes later calls skip the
        // repository.
        if (newBooksCountLiveData.value == null || newBooksCountLiveData.value != 0) {
            repository.clearNewBooksCount(collectionId)
            newBooksCountLiveData.postValue(0)
        }
    }


    fun refreshPage() {
        loadCollection()
    }

    fun isInErrorState(): Boolean {
        // True only when a request has finished without success; null or pending counts as no
        // error.
        return (requestState.value != null
                && !requestState.value!!.pending
                && requestState.value != null
                && !requestState.value!!.successful)
    }

    fun isInLoadingState(): Boolean {
        return requestState.value == RequestState.pending
    }

    // -- Action management
    private val followRequestState = MutableLiveData<RequestState>()
    fun toggleFollow() {
        repository.toggleCollectionFollowed(collection, followRequestState)
    }

    // -- private methods
    private fun loadCollection() {
        repository.getCollection(collectionId, collection, requestState)
    }
}

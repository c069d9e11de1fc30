/*
 * Pages a generated book list named by listIdentifier and narrowed by mediaTypeFilter. The
 * repository call receives generatedBookList as its result holder and the base class's
 * booksCountLiveData for the count. reloadDataSource empties the cached books and then builds a
 * new paging flow in place of the old one. Of the list events, only removals are applied, and only
 * when the list shows the unfiltered view.
 */
package net.privevo.reader.viewmodel

import android.os.Parcelable

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.Filter
import net.privevo.reader.data.model.GeneratedBookList
import net.privevo.reader.data.model.PagingListEvent
import net.privevo.reader.data.network.CorelibWebservice
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.data.repository.GeneratedBooksRepository

class GeneratedBookListViewModel(val listIdentifier: String,
                                 val mediaTypeFilter: MediaTypeFilter,
                                 val repository: GeneratedBooksRepository,
                                 val corelibWebservice: CorelibWebservice
) : BasePagingBookListViewModel() {

    companion object {
        const val LIST_PAGE_SIZE = 20
    }

    val generatedBookList = MutableLiveData<GeneratedBookList>()
    val refreshBookList = MutableLiveData<Int>()

    override var pagingBookList: Flow<PagingData<Book>>? = initializePagingList(repository.getGeneratedBooksList(listIdentifier, pageSize = LIST_PAGE_SIZE, resultLiveData = generatedBookList, mediaTypeFilter = mediaTypeFilter, booksCount = booksCountLiveData))

    var scrollState: Parcelable? = null

    /**
     * If generatedBookList has no value yet, the safe call skips the clearing and the value stays
     * null, but the rebuild still runs.
     */
    fun reloadDataSource() {
        // Clear the cached books before the paging source is rebuilt
        generatedBookList.value = generatedBookList.value?.apply { this.books = emptyList() }
        reloadBooks()
    }

    private fun reloadBooks() {
        pagingBookList = null
        // Uses the same arguments as the initial flow, so the new source writes into the same
        // generatedBookList and count LiveData that the UI already observes.
        pagingBookList = initializePagingList(repository.getGeneratedBooksList(listIdentifier, pageSize = LIST_PAGE_SIZE, resultLiveData = generatedBookList, mediaTypeFilter = mediaTypeFilter, booksCount = booksCountLiveData))
    }

    /**
     * Any event other than Remove is ignored here.
     */
    override fun onBookListEvent(event: PagingListEvent) {
        when (event) {
            is PagingListEvent.Remove -> {
                // Items are only removed locally when the unfiltered list is shown
                if (generatedBookList.value?.filter == Filter.all) {
                    removeListItem(event)
                }
            }
            else -> {}
        }
    }
}

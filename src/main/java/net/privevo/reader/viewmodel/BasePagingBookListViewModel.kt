/*
 * Base for book list screens: a subclass's paged book stream goes through initializePagingList,
 * which applies locally recorded list events over the loaded pages. removeListItem records an
 * event and lowers the shown count, so a book disappears without a reload. View format and sort
 * come from the shared settings repository.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import net.privevo.reader.InjectorUtils
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.PagingListEvent
import net.privevo.reader.data.model.RequestState

abstract class BasePagingBookListViewModel : ViewModel() {

    abstract var pagingBookList: Flow<PagingData<Book>>?
    var booksCountLiveData = MutableLiveData<Int>()
    var newBooksCountLiveData = MutableLiveData<Int>()
    val requestState = MutableLiveData<RequestState>()

    /**
     * Every event recorded so far, in order. Each change assigns a new list, so the StateFlow sees
     * a different value and re-emits. Nothing in this class removes entries.
     */
    private val modificationEvents = MutableStateFlow<List<PagingListEvent>>(listOf())

    fun getBooksCount() : Int? {
        return booksCountLiveData.value
    }

    fun getNewBooksCount() : Int? {
        return newBooksCountLiveData.value
    }

    val sort: LiveData<String> = InjectorUtils.settingsRepository.sorting

    private val settingsRepository = InjectorUtils.settingsRepository
    val viewFormatBookList : LiveData<String> = settingsRepository.viewFormatBookList

    open fun onBookListEvent(event: PagingListEvent) {

    }

    /**
     * Only Remove changes the data, by dropping books whose id equals pagingEntityId. The other
     * event kinds pass the data through unchanged.
     */
    private fun applyEvents(data: PagingData<Book>, event: PagingListEvent): PagingData<Book> {
        return when (event) {
            is PagingListEvent.Remove -> {
                data.filter { book -> event.pagingEntityId != book.id }
            }
            is PagingListEvent.Edit -> { data }
            is PagingListEvent.InsertItemFooter -> data
            is PagingListEvent.InsertItemHeader -> data
        }
    }

    fun initializePagingList(pagingList: Flow<PagingData<Book>>): Flow<PagingData<Book>> {
        // Pages are cached in viewModelScope before combining, so event emissions do not reload
        // the source. Each new page set or event list replays all events in order; two Remove
        // events drop both books.
        return pagingList.cachedIn(viewModelScope).combine(modificationEvents) { data, events ->
            var finalData = data
            events.forEach {
                finalData = applyEvents(finalData, it)
            }
            finalData
        }
    }

    fun removeListItem(pagingListEvent: PagingListEvent) {
        modificationEvents.value = modificationEvents.value + pagingListEvent
        // Stays null if no count was ever set; otherwise 10 becomes 9.
        booksCountLiveData.value = booksCountLiveData.value?.minus(1)
    }

    fun toggleViewFormatBookList() {
        settingsRepository.toggleViewFormatBookList()
    }

    fun getViewFormatBookList() : String {
        return settingsRepository.viewFormatBookList.value ?: ""
    }
}

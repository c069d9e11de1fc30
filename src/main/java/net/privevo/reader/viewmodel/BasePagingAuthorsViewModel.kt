/*
 * Base for view models that show a paged list of authors with local edits applied on top. A
 * subclass passes its source flow to initializeAuthorsPagingList. That method caches the pages in
 * the view-model scope and applies the current PagingListEvent list again whenever the pages or
 * the event list change. The class also exposes the list view format stored in SettingsRepository
 * and toggles it.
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
import net.privevo.reader.data.model.Author
import net.privevo.reader.data.model.PagingListEvent
import net.privevo.reader.data.repository.SettingsRepository

abstract class BasePagingAuthorsViewModel : ViewModel() {

    /**
     * Ordered list of pending edits, starting empty; each new emission makes combine run the fold
     * again over the latest page data.
     */
    private val modificationCategoryEvents: MutableStateFlow<List<PagingListEvent>> =
        MutableStateFlow(emptyList())
    private val settingsRepository: SettingsRepository = InjectorUtils.settingsRepository

    val viewFormatBookList: LiveData<String> = settingsRepository.viewFormatBookList

    abstract var pagingAuthorsList: Flow<PagingData<Author>>?
    var authorsCountLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Only Remove changes the data, dropping items whose id matches; Edit and the two insert
     * events pass the data through unchanged.
     */
    private fun applyEvents(pagingData: PagingData<Author>, event: PagingListEvent):
            PagingData<Author> =
        when (event) {
            is PagingListEvent.Remove -> {
                pagingData.filter { it.id != event.pagingEntityId }
            }
            is PagingListEvent.Edit -> pagingData
            is PagingListEvent.InsertItemFooter -> pagingData
            is PagingListEvent.InsertItemHeader -> pagingData
        }

    fun initializeAuthorsPagingList(pagingList: Flow<PagingData<Author>>): Flow<PagingData<Author>> {
        // cachedIn comes before combine so the cached pages are reused when only the events
        // change, rather than loaded again from the source.
        return combine(
            pagingList.cachedIn(viewModelScope),
            modificationCategoryEvents
        ) { pagingData, events ->
            events.fold(pagingData) { pd, event -> applyEvents(pd, event) }
        }
    }

    fun toggleViewFormatBookList() {
        settingsRepository.toggleViewFormatBookList()
    }

    fun getViewFormatBookList(): String {
        // Returns an empty string until the setting has a value.
        return settingsRepository.viewFormatBookList.value ?: ""
    }

}

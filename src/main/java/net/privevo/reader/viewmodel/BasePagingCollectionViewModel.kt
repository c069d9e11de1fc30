/*
 * Base for paged collection lists, built like the book list base. A subclass's paged stream is
 * cached and combined with a list of recorded events, and the events are replayed over every new
 * page set. It also exposes and toggles the shared view format setting.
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
import net.privevo.reader.data.model.Collection
import net.privevo.reader.data.model.PagingListEvent

abstract class BasePagingCollectionViewModel : ViewModel() {

    abstract var pagingCollectionList: Flow<PagingData<Collection>>?
    var collectionCountLiveData = MutableLiveData<Int>()
    /**
     * Separate from any other list's events. Assigning a new list to this flow is what makes the
     * combined stream re-emit.
     */
    private val modificationCategoryEvents = MutableStateFlow<List<PagingListEvent>>(listOf())

    private val settingsRepository = InjectorUtils.settingsRepository
    val viewFormatBookList: LiveData<String> = settingsRepository.viewFormatBookList

    /**
     * Remove drops collections whose id equals pagingEntityId. Edit and both insert events return
     * the data unchanged.
     */
    private fun applyEvents(data: PagingData<Collection>, event: PagingListEvent): PagingData<Collection> {
        return when (event) {
            is PagingListEvent.Remove -> {
                data.filter { item -> event.pagingEntityId != item.id }
            }
            is PagingListEvent.Edit -> {
                data
            }

            is PagingListEvent.InsertItemHeader -> {
                data
            }

            is PagingListEvent.InsertItemFooter -> {
                data
            }

        }
    }

    fun initializeCollectionPagingList(pagingList: Flow<PagingData<Collection>>): Flow<PagingData<Collection>> {
        // Caching before combining keeps loaded pages across event emissions. Events apply in list
        // order.
        return pagingList.cachedIn(viewModelScope).combine(modificationCategoryEvents) { data, events ->
            var finalData = data
            events.forEach {
                finalData = applyEvents(finalData, it)
            }
            finalData
        }
    }

    fun toggleViewFormatBookList() {
        settingsRepository.toggleViewFormatBookList()
    }

    fun getViewFormatBookList() : String {
        // Returns an empty string while the setting has no value.
        return settingsRepository.viewFormatBookList.value ?: ""
    }
}

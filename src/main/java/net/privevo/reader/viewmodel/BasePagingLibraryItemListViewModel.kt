/*
 * Adds a paged category list to the book list base, handled alongside the inherited book list with
 * its own event list. Category events are filtered and replayed over the cached category stream in
 * the same way as book events.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.PagingListEvent

abstract class BasePagingLibraryItemListViewModel : BasePagingBookListViewModel() {

    abstract var pagingCategoriesList: Flow<PagingData<Category>>?
    private val modificationCategoryEvents = MutableStateFlow<List<PagingListEvent>>(listOf())

    /**
     * Private to this class, so it does not replace the parent's applyEvents. Only Remove changes
     * the data, by category id.
     */
    private fun applyEvents(data: PagingData<Category>, event: PagingListEvent): PagingData<Category> {
        return when (event) {
            is PagingListEvent.Remove -> {
                data.filter { category -> event.pagingEntityId != category.id }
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

    fun initializeCategoriesPagingList(pagingList: Flow<PagingData<Category>>): Flow<PagingData<Category>> {
        return pagingList.cachedIn(viewModelScope).combine(modificationCategoryEvents) { data, events ->
            var finalData = data
            events.forEach {
                finalData = applyEvents(finalData, it)
            }
            finalData
        }
    }

}

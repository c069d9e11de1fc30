/*
 * Shows one category's books as a horizontal paged list, filtered by media type and sorted by the
 * saved sort mode. The category LiveData comes from the repository and goes with the book count
 * LiveData into the book query; refreshBooks empties the category's books and rebuilds the paging
 * flow. Category paging stays empty here.
 */
package net.privevo.reader.viewmodel

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.Filter
import net.privevo.reader.data.model.PagingListEvent
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.data.repository.CategoryBooksRepository
import net.privevo.reader.data.repository.SettingsRepository

class HorizontalBookListViewModel(
        private val categoryId: String,
        private val mediaTypeFilter: MediaTypeFilter,
        private val repository: CategoryBooksRepository,
        settingsRepository: SettingsRepository
) : BasePagingLibraryItemListViewModel() {

    var scrollState: Parcelable? = null
    val category = repository.initPublicBookList(categoryId, mediaTypeFilter)
    var sorting: LiveData<String> = settingsRepository.sorting

    companion object {
        const val LIST_PAGE_SIZE = 20
    }

    override var pagingCategoriesList: Flow<PagingData<Category>>? = emptyFlow()
    /**
     * The sort mode is read once here, with empty text when none is loaded; later sort changes
     * only apply after refreshBooks.
     */
    override var pagingBookList: Flow<PagingData<Book>>? = initializePagingList(repository.getCategoryBooks(categoryId, LIST_PAGE_SIZE, category, true, mediaTypeFilter, sorting.value
            ?: "", booksCountLiveData))

    val refreshBookList = MutableLiveData<Int>()

    private fun reloadCategoryBooks() {
        pagingBookList = null
        pagingBookList = initializePagingList(repository.getCategoryBooks(categoryId, LIST_PAGE_SIZE, category, true, mediaTypeFilter, sorting.value
                ?: "", booksCountLiveData))
    }

    override fun onBookListEvent(event: PagingListEvent) {
        if (event is PagingListEvent.Remove) {
            // Removed books leave the list only when the category shows all items; other filters
            // and other event types are ignored.
            if (category.value?.filter == Filter.all) {
                removeListItem(event)
            }
        }
    }

    fun refreshBooks() {
        category.value = category.value?.apply { books = emptyList() }
        reloadCategoryBooks()
    }
}

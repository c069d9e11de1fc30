/*
 * Backs a category screen by building paged flows of child categories and of books for one
 * category ID, using a media-type filter and the current sort setting, and it loads the category's
 * own data on creation. The category LiveData returned by initPublicBookList is passed into every
 * paging request and is cleared in place before each refresh. The refresh methods rebuild the
 * flows, so they read the filter and sorting again at that moment.
 */
package net.privevo.reader.viewmodel

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.Filter
import net.privevo.reader.data.model.PagingListEvent
import net.privevo.reader.data.model.User
import net.privevo.reader.data.network.CorelibWebservice
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.data.repository.CategoryBooksRepository
import net.privevo.reader.data.repository.SettingsRepository

class CategoryListViewModel(
    private val categoryId: String,
    mediaTypeFilter: MediaTypeFilter,
    private val repository: CategoryBooksRepository,
    settingsRepository: SettingsRepository,
    val corelibWebService: CorelibWebservice
) : BasePagingLibraryItemListViewModel() {
    /**
     * Declared first because the initializers below call mediaFormatFilter(); changing it later
     * only affects flows built by later refreshes.
     */
    var currentMediaTypeFilter: MediaTypeFilter = mediaTypeFilter
    val category = repository.initPublicBookList(categoryId, mediaFormatFilter())
    val categoryInit = MutableLiveData<Category>()
    /**
     * Only the value present when a flow is built is used; if none is set yet, an empty string is
     * passed.
     */
    var sorting: LiveData<String> = settingsRepository.sorting
    /**
     * Identity map that exposes the repository's library filter as a separate derived LiveData
     * with unchanged values.
     */
    val mediaFormat = repository.libraryMediaTypeFilter.map { v -> v }
    val user = repository.user
    var scrollState: Parcelable? = null

    /**
     * Built during construction with the same arguments as reloadCategories, including false in
     * the fourth position; booksCountLiveData comes from the base class.
     */
    override var pagingCategoriesList: Flow<PagingData<Category>>? = initializeCategoriesPagingList(
        repository.getCategories(
            categoryId,
            LIST_PAGE_SIZE,
            category,
            false,
            mediaFormatFilter(),
            sorting.value ?: "",
            booksCountLiveData
        )
    )

    private fun reloadCategories() {
        pagingCategoriesList = null
        pagingCategoriesList = initializeCategoriesPagingList(
            repository.getCategories(
                categoryId,
                LIST_PAGE_SIZE,
                category,
                false,
                mediaFormatFilter(),
                sorting.value ?: "",
                booksCountLiveData
            )
        )
    }

    override var pagingBookList: Flow<PagingData<Book>>? = initializePagingList(
        repository.getCategoryBooks(
            categoryId,
            LIST_PAGE_SIZE,
            category,
            false,
            mediaFormatFilter(),
            sorting.value ?: "",
            booksCountLiveData
        )
    )

    init {
        repository.loadCategoryData(categoryId, categoryInit, false, mediaFormatFilter(), sorting.value ?: "")
    }

    private fun reloadCategoryBooks() {
        pagingBookList = null
        // Differs from the initial book flow only in passing true in the fourth position.
        pagingBookList = initializePagingList(
            repository.getCategoryBooks(
                categoryId,
                LIST_PAGE_SIZE,
                category,
                true,
                mediaFormatFilter(),
                sorting.value ?: "",
                booksCountLiveData
            )
        )
    }

    override fun onBookListEvent(event: PagingListEvent) {
        // Removal is applied locally only when the category's filter is Filter.all; other events
        // and filtered views are ignored.
        if (event is PagingListEvent.Remove && category.value?.filter == Filter.all) {
            removeListItem(event)
        }
    }

    /**
     * Compares categoryId against two fixed IDs; any other ID returns false.
     */
    fun isNewThisWeekList(): Boolean = categoryId == "\$BOOKLIST_DE_01\$" || categoryId == "\$GENRE_02\$"

    fun refreshBooks() {
        // apply mutates the existing Category, and reassigning it notifies observers; if the value
        // is null, it stays null and only the reload happens.
        category.value = category.value?.apply {
            books = listOf()
        }
        reloadCategoryBooks()
    }

    fun refreshCategory() {
        // Clears both child categories and books, unlike refreshBooks, which clears only books.
        category.value = category.value?.apply {
            childCategories = listOf()
            books = listOf()
        }
        reloadCategories()
    }

    private fun mediaFormatFilter() = currentMediaTypeFilter

    companion object {
        const val LIST_PAGE_SIZE = 20
    }
}

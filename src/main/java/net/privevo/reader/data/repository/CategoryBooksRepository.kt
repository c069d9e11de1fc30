/*
 * Builds paged streams of a category's subcategories or its books, and passes one-off category
 * loads on to the shared Repository. getCategories and getCategoryBooks use the same paging setup
 * and differ only in which paging source they create. Each passes the caller's LiveData holders,
 * query flag, media filter and sort through to that source. Both store the requested id in
 * categoryId, so it holds whichever id was asked for last. The LiveData fields are the
 * Repository's own holders, not separate copies.
 */
package net.privevo.reader.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.User
import net.privevo.reader.data.network.MediaTypeFilter

/**
 * Responsible for fetching and updating the data displayed in categories
 *
 */
class CategoryBooksRepository(private val repository: Repository) {

    /**
     * Set by both paging builders before their Pager is created, and null until one of them has
     * run.
     */
    var categoryId: String? = null
    val offlineMode: MutableLiveData<Boolean> = repository.offlineMode

    val libraryMediaTypeFilter: MutableLiveData<MediaTypeFilter> = repository.libraryMediaTypeFilter

    val user: MutableLiveData<User?> = repository.getUserLiveData()

    fun getCategories(
        id: String,
        pageSize: Int,
        resultLiveData: MutableLiveData<Category>,
        useCellQuery: Boolean,
        mediaTypeFilter: MediaTypeFilter,
        sort: String,
        bookCountLiveData: MutableLiveData<Int>
    ): Flow<PagingData<Category>> {
        categoryId = id

        // Integer division: a page size of 20 gives a prefetch distance of 10, and 15 gives 7.
        val prefetchDistance = pageSize / 2
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = prefetchDistance,
                initialLoadSize = pageSize,
            ),

            pagingSourceFactory = {
                CategoriesPagingSource(
                    repository,
                    id,
                    resultLiveData,
                    useCellQuery,
                    mediaTypeFilter,
                    sort,
                    bookCountLiveData
                )
            }
        ).flow
    }

    fun getCategoryBooks(
        id: String,
        pageSize: Int,
        resultLiveData: MutableLiveData<Category>,
        useCellQuery: Boolean,
        mediaTypeFilter: MediaTypeFilter,
        sort: String,
        bookCountLiveData: MutableLiveData<Int>
    ): Flow<PagingData<Book>> {
        categoryId = id
        val prefetchDistance = pageSize / 2
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = prefetchDistance,
                initialLoadSize = pageSize,
            ),

            pagingSourceFactory = {
                CategoryBooksPagingSource(
                    repository,
                    id,
                    resultLiveData,
                    useCellQuery,
                    mediaTypeFilter,
                    sort,
                    bookCountLiveData
                )
            }
        ).flow
    }

    fun initPublicBookList(
        categoryId: String,
        mediaTypeFilter: MediaTypeFilter = MediaTypeFilter.defaultValue
    ): MutableLiveData<Category> {

        return repository.initPublicBookList(categoryId, mediaTypeFilter)
    }

    fun loadCategoryData(
        id: String,
        resultLiveData: MutableLiveData<Category>,
        useCellQuery: Boolean,
        mediaTypeFilter: MediaTypeFilter,
        sort: String
    ) {

        // Only this call holds the new MutableLiveData passed here, so nothing it receives reaches
        // any caller. Results reach callers only through resultLiveData.
        repository.getPublicBookList(
            id,
            resultLiveData,
            MutableLiveData(),
            sort,
            1,
            0,
            useCellQuery,
            mediaTypeFilter
        )
    }
}

/*
 * Builds paged Flows of a theme's books and of themes, and requests theme details, all through the
 * shared Repository with a media type filter. Each Pager gets a factory, so every refresh creates
 * a new paging source.
 */
package net.privevo.reader.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.Theme
import net.privevo.reader.data.network.MediaTypeFilter

class ThemeRepository(
    private val repository: Repository
) {
    fun getThemeBooks(themeId: String, pageSize: Int, booksCount: MutableLiveData<Int>, mediaTypeFilter: MediaTypeFilter): Flow<PagingData<Book>> {
        val config = PagingConfig(
            pageSize = pageSize,
            prefetchDistance = pageSize / 2,
            initialLoadSize = 10
        )
        return Pager(config,
            pagingSourceFactory = {
                ThemeBooksPagingSource(repository, themeId, booksCount, mediaTypeFilter)
            }).flow
    }

    fun getThemeDetails(
        themeId: String, resultLiveData: MutableLiveData<Theme>, mediaTypeFilter: MediaTypeFilter
    ) {
        val requestState = MutableLiveData<RequestState>()
        // Only one book is asked for, at offset 0. The request state stays local, so callers see
        // only what lands in resultLiveData.
        repository.getTheme(themeId, 0, 1, resultLiveData, requestState, mediaTypeFilter)
    }

    fun getThemes(id: String, pageSize: Int, mediaTypeFilter: MediaTypeFilter): Flow<PagingData<Theme>> {
        return Pager(PagingConfig(
            pageSize = pageSize, prefetchDistance = pageSize / 2, initialLoadSize = 10
        ),
            pagingSourceFactory = {
                ThemesPagingSource(repository, id, mediaTypeFilter)
            }).flow
    }
}
